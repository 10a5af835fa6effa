package com.brabeza.ui;

public class ResourceAction {
}
