package com.brabeza.ui;

public class CancelListener {
}
