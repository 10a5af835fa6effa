package com.brabeza.ui;

public class EntryRequest {
}
