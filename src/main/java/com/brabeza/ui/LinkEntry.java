package com.brabeza.ui;

public class LinkEntry {
}
