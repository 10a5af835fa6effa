package com.brabeza.ui;

public class PrintListener {
}
