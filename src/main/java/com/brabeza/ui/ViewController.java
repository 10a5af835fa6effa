package com.brabeza.ui;

public class ViewController {
}
