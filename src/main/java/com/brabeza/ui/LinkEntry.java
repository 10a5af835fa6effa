package com.brabeza.ui;

/** A registered entry: the link list whose current index its row shows. */
public class LinkEntry {
    final LinkRegistry control;

    public LinkEntry(LinkRegistry control) {
        this.control = control;
    }
}
