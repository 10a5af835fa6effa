package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Applies the entry chosen in the filter toolbar's level list. */
public class LevelAction extends AbstractAction {
    private final FilterToolBar owner;

    public LevelAction(FilterToolBar owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.actionHandler.select(FilterColumn.LEVEL, owner.getLevelCombo().getSelectedItem());
    }
}
