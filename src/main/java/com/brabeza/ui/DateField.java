package com.brabeza.ui;

public class DateField {
}
