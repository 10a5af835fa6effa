package com.brabeza.ui;

public interface FilterHost {
}
