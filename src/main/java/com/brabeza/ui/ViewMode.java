package com.brabeza.ui;

public class ViewMode {
}
