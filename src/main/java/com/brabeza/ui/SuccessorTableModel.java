package com.brabeza.ui;

public class SuccessorTableModel {
}
