package com.brabeza.ui;

public class SelectionController {
}
