package com.brabeza.ui;

public interface DataFileHandler {
}
