package com.brabeza.ui;

public class FilterColumn {
}
