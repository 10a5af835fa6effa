package com.brabeza.ui;

public class TextInput {
}
