package com.brabeza.ui;

public class DateRangeDialog {
}
