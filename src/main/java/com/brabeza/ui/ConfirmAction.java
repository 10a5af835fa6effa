package com.brabeza.ui;

public class ConfirmAction {
}
