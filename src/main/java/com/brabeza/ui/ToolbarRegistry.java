package com.brabeza.ui;

public class ToolbarRegistry {
}
