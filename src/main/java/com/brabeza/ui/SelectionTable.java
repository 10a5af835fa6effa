package com.brabeza.ui;

public class SelectionTable {
}
