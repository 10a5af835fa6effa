package com.brabeza.ui;

public interface Refresher {
}
