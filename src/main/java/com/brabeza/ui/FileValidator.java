package com.brabeza.ui;

public class FileValidator {
}
