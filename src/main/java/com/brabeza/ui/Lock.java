package com.brabeza.ui;

public class Lock {
}
