package com.brabeza.ui;

public class DiagramNode {
}
