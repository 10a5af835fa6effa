package com.brabeza.ui;

public class DateVerifier {
}
