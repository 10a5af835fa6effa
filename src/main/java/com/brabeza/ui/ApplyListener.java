package com.brabeza.ui;

public class ApplyListener {
}
