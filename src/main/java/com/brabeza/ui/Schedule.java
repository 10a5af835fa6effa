package com.brabeza.ui;

public class Schedule {
}
