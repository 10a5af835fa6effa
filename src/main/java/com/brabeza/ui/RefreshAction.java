package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Refresh action.
 */
class RefreshAction extends AbstractAction {

    final ParentWindow owner;

    RefreshAction(ParentWindow owner, String name, Icon icon) {
        super(name, icon);
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent event) {
        if (AppContext.viewPane.getCurrent() instanceof RefreshableView) {
            RefreshableView currentView = (RefreshableView) AppContext.viewPane.getCurrent();
            currentView.refresh();
        }
        if (AppContext.viewPane.getCurrent() == AppContext.activityView) {
            AppContext.activityView.refresh();
            if (MessageUtil.flag == 0) return;
        }
        if (AppContext.viewPane.getCurrent() == AppContext.periodView) {
            AppContext.periodView.refresh();
        }
    }
}
