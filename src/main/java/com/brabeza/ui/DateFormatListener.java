package com.brabeza.ui;

public class DateFormatListener {
}
