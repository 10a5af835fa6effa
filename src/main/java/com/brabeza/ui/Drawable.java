package com.brabeza.ui;

public class Drawable {
}
