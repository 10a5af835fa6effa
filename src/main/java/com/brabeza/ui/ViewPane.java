/*
 * Stacks views in a CardLayout whose card names are the view types as text; showView refreshes the
 * chosen view before showing it, and current follows it.
 */
package com.brabeza.ui;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.LinkedHashMap;

import javax.swing.JPanel;

/** The main window's views, one shown at a time. */
public class ViewPane extends JPanel {
    private final CardLayout cards = new CardLayout();
    private final LinkedHashMap<Integer, RefreshableView> views = new LinkedHashMap<Integer, RefreshableView>();
    private RefreshableView current;

    public ViewPane() {
        setLayout(cards);
    }

    public void addView(RefreshableView view) {
        // The view must also be a Component, as the cast requires.
        views.put(view.getViewType(), view);
        add((Component) view, Integer.toString(view.getViewType()));
        // Until showView is called, the first view added counts as current, the card CardLayout
        // shows first.
        if (current == null) {
            current = view;
        }
    }

    /** Shows the view of the given type and refreshes it. */
    public void showView(int viewType) {
        RefreshableView view = views.get(viewType);
        // An unknown type leaves the shown view and current unchanged.
        if (view != null) {
            current = view;
            view.refresh();
            cards.show(this, Integer.toString(viewType));
        }
    }

    /**
     * Null until a view is added.
     */
    public Component getCurrent() {
        return (Component) current;
    }

    public RefreshableView getCurrentView() {
        return current;
    }
}
