package com.brabeza.ui;

public class SizedLabel {
}
