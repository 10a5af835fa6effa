package com.brabeza.ui;

public class PrintPreview {
}
