package com.brabeza.ui;

public class Canvas {
}
