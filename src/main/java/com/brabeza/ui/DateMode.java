package com.brabeza.ui;

public class DateMode {
}
