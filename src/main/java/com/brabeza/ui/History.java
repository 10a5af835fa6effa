package com.brabeza.ui;

public class History {
}
