package com.brabeza.ui;

public class ExecuteListener {
}
