package com.brabeza.ui;

public class ActivityNavigator {
}
