package com.brabeza.ui;

public class ViewPane {
}
