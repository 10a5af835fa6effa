package com.brabeza.ui;

public class ActionHandler {
}
