package com.brabeza.ui;

public class LinkRow {
}
