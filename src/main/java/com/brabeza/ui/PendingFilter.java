package com.brabeza.ui;

/** A filter waiting to be applied to the toolbar; reset() drops it. */
public class PendingFilter {
}
