package com.brabeza.ui;

public class NoneRadioListener {
}
