package com.brabeza.ui;

public interface BusListener {
}
