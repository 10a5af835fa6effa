package com.brabeza.ui;

public class ValueCellRenderer {
}
