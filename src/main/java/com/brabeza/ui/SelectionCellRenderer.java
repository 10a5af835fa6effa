package com.brabeza.ui;

public class SelectionCellRenderer {
}
