package com.brabeza.ui;

public class RowBuilder {
}
