package com.brabeza.ui;

public class AppSession {
}
