package com.brabeza.ui;

public class DialogHandler {
}
