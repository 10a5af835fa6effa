package com.brabeza.ui;

public class PendingFilter {
}
