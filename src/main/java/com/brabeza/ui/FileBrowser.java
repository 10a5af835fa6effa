package com.brabeza.ui;

public class FileBrowser {
}
