package com.brabeza.ui;

/** An item known by one or more names, with a description. */
public abstract class BaseItem {
    protected String[] names;

    public abstract String getDescription();
}
