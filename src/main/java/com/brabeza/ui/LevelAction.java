package com.brabeza.ui;

public class LevelAction {
}
