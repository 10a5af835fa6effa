package com.brabeza.ui;

public class NotesMouseHandler {
}
