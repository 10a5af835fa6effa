package com.brabeza.ui;

public class ActivitySelection {
}
