package com.brabeza.ui;

public class LinkRegistry {
}
