package com.brabeza.ui;

import java.awt.Graphics2D;

/** An item that a Canvas paints. */
abstract class Drawable {

    Drawable() {
    }

    abstract void paintTo(Graphics2D g);

    /** Logs what the item is. */
    abstract void describe(Graphics2D g);
}
