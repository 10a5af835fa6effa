package com.brabeza.ui;

public class DefaultPanelUI {
}
