package com.brabeza.ui;

public class PaperSize {
}
