package com.brabeza.ui;

public class FormatKindMap {
}
