package com.brabeza.ui;

public interface ResourceListener {
}
