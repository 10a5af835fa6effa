package com.brabeza.ui;

public class CountUnitListener {
}
