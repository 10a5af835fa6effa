package com.brabeza.ui;

public class NextActivityAction {
}
