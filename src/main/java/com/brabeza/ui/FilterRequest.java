package com.brabeza.ui;

public class FilterRequest {
}
