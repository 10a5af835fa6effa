package com.brabeza.ui;

public class Totals {
}
