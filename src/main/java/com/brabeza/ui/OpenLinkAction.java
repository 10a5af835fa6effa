package com.brabeza.ui;

public class OpenLinkAction {
}
