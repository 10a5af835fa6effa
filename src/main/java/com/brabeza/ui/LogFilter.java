package com.brabeza.ui;

public class LogFilter {
}
