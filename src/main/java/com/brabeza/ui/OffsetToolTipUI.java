package com.brabeza.ui;

public class OffsetToolTipUI {
}
