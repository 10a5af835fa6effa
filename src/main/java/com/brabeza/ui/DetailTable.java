package com.brabeza.ui;

public class DetailTable {
}
