package com.brabeza.ui;

public class Entry {
}
