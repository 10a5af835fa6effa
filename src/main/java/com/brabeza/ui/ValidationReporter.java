package com.brabeza.ui;

public class ValidationReporter {
}
