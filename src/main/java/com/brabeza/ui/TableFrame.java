package com.brabeza.ui;

public class TableFrame {
}
