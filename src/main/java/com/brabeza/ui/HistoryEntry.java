package com.brabeza.ui;

public class HistoryEntry {
}
