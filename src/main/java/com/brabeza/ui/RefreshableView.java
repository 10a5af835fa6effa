package com.brabeza.ui;

public interface RefreshableView {
}
