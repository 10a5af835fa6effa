package com.brabeza.ui;

/** Gives the filter toolbar the number of activity levels of the open project. */
public interface Refresher {
    int getLevelCount();
}
