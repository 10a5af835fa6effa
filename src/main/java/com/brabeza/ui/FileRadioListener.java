package com.brabeza.ui;

public class FileRadioListener {
}
