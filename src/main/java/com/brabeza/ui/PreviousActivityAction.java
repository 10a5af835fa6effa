package com.brabeza.ui;

public class PreviousActivityAction {
}
