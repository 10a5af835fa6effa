package com.brabeza.ui;

public class CalendarUtil {
}
