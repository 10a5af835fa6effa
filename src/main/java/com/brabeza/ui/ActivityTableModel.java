package com.brabeza.ui;

public class ActivityTableModel {
}
