package com.brabeza.ui;

public class CustomRadioListener {
}
