package com.brabeza.ui;

public interface FilterListener {
}
