package com.brabeza.ui;

public class RangeVerifier {
}
