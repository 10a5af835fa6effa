package com.brabeza.ui;

public class LocaleSettings {
}
