/*
 * Draws a diagram of the open project's activities. load builds one DiagramNode per activity that
 * is not excluded, sets its bounds from the activity's level and its row order, and records it in
 * nodes. paintComponent then reads nodes to draw an elbow-shaped line from each predecessor's box
 * to its successor's box, in red when the link is critical. All coordinates pass through scale,
 * which applies the fixed half zoom. Dragging on the canvas starts a copy export through its
 * ImageTransferHandler.
 */
package com.brabeza.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.TransferHandler;

import com.brabeza.Event;
import com.brabeza.TreeNode;

/**
 * The diagram's drawing surface: a DiagramNode per activity, placed by level and order,
 * and the predecessor links drawn between them.
 */
public class Canvas extends JPanel {
    /* branch switches: always off, nothing sets them */
    static boolean flag = false;
    static boolean flowFlag = false;

    /**
     * Maps each drawn activity to its box; paintComponent uses it to find a predecessor's box.
     * Both load and the painting rely on it staying in step with the child components.
     */
    final HashMap<TreeNode, DiagramNode> nodes = new HashMap<TreeNode, DiagramNode>();
    /** the diagram's zoom */
    private static final float ZOOM = 0.5f;

    public Canvas() {
        // A null layout makes the bounds set in load the final positions.
        super(null);
        setBackground(Color.WHITE);
        setTransferHandler(new ImageTransferHandler());
        addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                getTransferHandler().exportAsDrag(Canvas.this, e, TransferHandler.COPY);
            }
        });
    }

    /** Lays out a node per activity of the project that is not excluded, as the tables do. */
    public void load(Event event) {
        removeAll();
        nodes.clear();
        int row = 0;
        if (event != null) {
            for (TreeNode activity : event.getNodes()) {
                // Excluded activities get no box and use no row, so the rows are counted only over
                // the shown activities.
                if (!AppDisplay.isNotExcluded(activity.getUid())) {
                    continue;
                }
                DiagramNode node = new DiagramNode(activity);
                int level = (Integer) activity.getValue(TreeNode.LEVEL);
                // Worked example: an activity at level 2 in row 1 gets x = scale(160) = 80, y =
                // scale(200) = 100, width 320 and height 62.
                node.setBounds(scale(40 + 120 * (level - 1)), scale(40 + 160 * row++), scale(640), scale(124));
                nodes.put(activity, node);
                add(node);
            }
        }
        // The height leaves room for every row. With 3 rows it is scale(560) = 280, and the width
        // is scale(1400) = 700.
        setPreferredSize(new Dimension(scale(1400), scale(80 + 160 * row)));
        revalidate();
        repaint();
    }

    /** A length of the diagram at the canvas's zoom. */
    public int scale(int length) {
        return Math.round(length * ZOOM);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (DiagramNode node : nodes.values()) {
            for (TreeNode.Link link : node.getActivity().getPredecessors()) {
                DiagramNode before = nodes.get(link.node);
                // A predecessor that has no box, such as an excluded activity, gets no line.
                if (before == null) {
                    continue;
                }
                g2.setColor(link.critical ? Color.RED : Color.GRAY);
                g2.setStroke(new BasicStroke(link.critical ? 2f : 1f));
                int x1 = before.getX() + before.getWidth();
                int y1 = before.getY() + before.getHeight() / 2;
                int x2 = node.getX();
                int y2 = node.getY() + node.getHeight() / 2;
                // The line goes 10 pixels right from the predecessor's right edge at mid-height,
                // then vertically to the successor's mid-height, then across to the successor's
                // left edge.
                g2.drawLine(x1, y1, x1 + 10, y1);
                g2.drawLine(x1 + 10, y1, x1 + 10, y2);
                g2.drawLine(x1 + 10, y2, x2, y2);
            }
        }
    }
}
