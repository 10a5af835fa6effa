package com.brabeza.ui;

public class Row {
}
