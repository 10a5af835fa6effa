package com.brabeza.ui;

public class RowTable {
}
