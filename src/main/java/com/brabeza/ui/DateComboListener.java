package com.brabeza.ui;

public class DateComboListener {
}
