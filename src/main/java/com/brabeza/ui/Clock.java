package com.brabeza.ui;

public class Clock {
}
