package com.brabeza.ui;

public class PasswordInput {
}
