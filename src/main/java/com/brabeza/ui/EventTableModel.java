package com.brabeza.ui;

public class EventTableModel {
}
