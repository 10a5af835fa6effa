package com.brabeza.ui;

public class ActivityTableView {
}
