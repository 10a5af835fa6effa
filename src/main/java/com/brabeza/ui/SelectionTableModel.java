package com.brabeza.ui;

public class SelectionTableModel {
}
