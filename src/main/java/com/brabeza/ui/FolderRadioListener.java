package com.brabeza.ui;

public class FolderRadioListener {
}
