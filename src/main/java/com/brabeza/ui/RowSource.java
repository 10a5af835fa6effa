package com.brabeza.ui;

public interface RowSource {
}
