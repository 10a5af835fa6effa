package com.brabeza.ui;

public class TableRowMouseHandler {
}
