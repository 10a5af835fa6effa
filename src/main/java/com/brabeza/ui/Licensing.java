package com.brabeza.ui;

public class Licensing {
}
