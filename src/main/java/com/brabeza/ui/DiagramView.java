package com.brabeza.ui;

public class DiagramView {
}
