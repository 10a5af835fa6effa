package com.brabeza.ui;

public class Component2 {
}
