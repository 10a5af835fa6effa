package com.brabeza.ui;

public class ExtensionFileFilter {
}
