package com.brabeza.ui;

public class Locales {
}
