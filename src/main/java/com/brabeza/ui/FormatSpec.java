package com.brabeza.ui;

public class FormatSpec {
}
