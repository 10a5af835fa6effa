package com.brabeza.ui;

public class FixedSizeLabel {
}
