package com.brabeza.ui;

public class CriticalPredecessorTableModel {
}
