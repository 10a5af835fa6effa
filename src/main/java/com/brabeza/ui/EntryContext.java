package com.brabeza.ui;

public class EntryContext {
}
