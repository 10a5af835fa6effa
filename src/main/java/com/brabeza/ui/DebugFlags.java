package com.brabeza.ui;

public class DebugFlags {
}
