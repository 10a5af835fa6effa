/*
 * Shows the canvas inside a scroll pane and exposes both; refresh reloads the canvas from
 * AppContext.getEvent() each time the view is refreshed.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** The diagram view: the project's activities as boxes joined by their links. */
public class DiagramView extends JPanel implements RefreshableView {
    private final Canvas canvas = new Canvas();
    private final JScrollPane scrollPane = new JScrollPane(canvas);

    public DiagramView() {
        super(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public int getViewType() {
        return 10;
    }

    public void refresh() {
        canvas.load(AppContext.getEvent());
    }
}
