/*
 * Paints one activity as a box. The fill is yellow when highlighted, pale blue for a summary
 * activity (one with children), and white otherwise. The border is blue and doubled when this node
 * is the one held in the static selected field. Two text lines are drawn around the middle of the
 * box: the uid and name, then the start–finish dates.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

import com.brabeza.TreeNode;

/** An activity's box in the diagram. */
public class DiagramNode extends JComponent {
    /** The node selected last. */
    public static DiagramNode selected;

    private final TreeNode activity;
    /**
     * Read only when painting; the box must be repainted for a change to show.
     */
    public boolean highlighted;

    public DiagramNode(TreeNode activity) {
        this.activity = activity;
        setToolTipText(activity.getName());
    }

    public TreeNode getActivity() {
        return activity;
    }

    @Override
    protected void paintComponent(Graphics g) {
        boolean summary = activity.getChildren().size() > 0;
        // Highlighting overrides the summary colour.
        g.setColor(highlighted ? new Color(255, 252, 150) : summary ? new Color(225, 232, 245) : Color.WHITE);
        // Subtracting one from the width and height keeps the 1-pixel border inside the
        // component's bounds.
        g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.setColor(selected == this ? Color.BLUE : Color.DARK_GRAY);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        if (selected == this) {
            g.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        }
        g.setColor(Color.BLACK);
        // The baselines sit at half the height minus 4 and plus 12; for the canvas's height of 62
        // these are 27 and 43.
        g.drawString(activity.getUid() + "  " + activity.getName(), 6, getHeight() / 2 - 4);
        Object start = activity.getValue(TreeNode.START);
        Object finish = activity.getValue(TreeNode.FINISH);
        // The date line is drawn only when both values are dates; otherwise only the name line
        // shows.
        if (start instanceof java.util.Date && finish instanceof java.util.Date) {
            g.drawString(DateFormats.formatDateTime((java.util.Date) start) + " - "
                    + DateFormats.formatDateTime((java.util.Date) finish), 6, getHeight() / 2 + 12);
        }
    }
}
