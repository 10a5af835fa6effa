package com.brabeza.ui;

public class ToggleAction {
}
