package com.brabeza.ui;

public interface StateListener {
}
