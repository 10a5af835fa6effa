package com.brabeza.ui;

public class DateModeListener {
}
