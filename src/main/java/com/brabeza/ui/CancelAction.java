package com.brabeza.ui;

public class CancelAction {
}
