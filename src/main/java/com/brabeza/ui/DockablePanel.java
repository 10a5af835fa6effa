package com.brabeza.ui;

public interface DockablePanel {
}
