package com.brabeza.ui;

public class PredecessorTableModel {
}
