package com.brabeza.ui;

public interface ActivityListener {
}
