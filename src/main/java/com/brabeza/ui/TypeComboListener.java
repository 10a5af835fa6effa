package com.brabeza.ui;

public class TypeComboListener {
}
