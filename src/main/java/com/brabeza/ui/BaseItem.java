package com.brabeza.ui;

public class BaseItem {
}
