package com.brabeza.ui;

public class CalendarTableModel {
}
