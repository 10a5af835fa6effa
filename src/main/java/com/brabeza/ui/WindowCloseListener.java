package com.brabeza.ui;

public class WindowCloseListener {
}
