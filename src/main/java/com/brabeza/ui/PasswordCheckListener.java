package com.brabeza.ui;

public class PasswordCheckListener {
}
