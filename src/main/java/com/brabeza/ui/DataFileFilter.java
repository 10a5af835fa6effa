package com.brabeza.ui;

public class DataFileFilter {
}
