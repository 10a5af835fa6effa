package com.brabeza.ui;

public class StatusComboListener {
}
