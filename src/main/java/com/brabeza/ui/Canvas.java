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
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.TransferHandler;

import com.brabeza.Event;
import com.brabeza.TreeNode;

/**
 * The diagram's drawing surface: a DiagramNode per activity, placed by level and order,
 * the predecessor links drawn between them, and the Drawables added to it.
 */
public class Canvas extends JPanel {
    /* branch switches of the scrambled code: always off */
    static boolean flag = false;
    static boolean flowFlag = false;

    private final HashMap<Integer, DiagramNode> nodes = new HashMap<Integer, DiagramNode>();
    private final Vector<Drawable> items = new Vector<Drawable>();

    public Canvas() {
        super(null);
        setBackground(Color.WHITE);
        setTransferHandler(new ImageTransferHandler());
        addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                JComponent c = (JComponent) e.getSource();
                c.getTransferHandler().exportAsDrag(c, e, TransferHandler.COPY);
            }
        });
    }

    /** Lays out a node per activity of the project. */
    public void load(Event event) {
        removeAll();
        nodes.clear();
        int row = 0;
        if (event != null) {
            for (TreeNode activity : event.getNodes()) {
                DiagramNode node = new DiagramNode(activity);
                int level = (Integer) activity.getValue(0);
                node.setBounds(20 + 40 * (level - 1), 20 + 40 * row++, DiagramNode.WIDTH, DiagramNode.HEIGHT);
                nodes.put(activity.getUid(), node);
                add(node);
            }
        }
        setPreferredSize(new Dimension(900, 40 + 40 * row));
        revalidate();
        repaint();
    }

    public DiagramNode getNode(int uid) {
        return nodes.get(uid);
    }

    public void addItem(Drawable item) {
        items.add(item);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (DiagramNode node : nodes.values()) {
            for (TreeNode.Link link : node.getActivity().getPredecessors()) {
                DiagramNode before = nodes.get(link.node.getUid());
                if (before == null) {
                    continue;
                }
                g2.setColor(link.critical ? Color.RED : Color.GRAY);
                g2.setStroke(new BasicStroke(link.critical ? 2f : 1f));
                int x1 = before.getX() + before.getWidth();
                int y1 = before.getY() + before.getHeight() / 2;
                int x2 = node.getX();
                int y2 = node.getY() + node.getHeight() / 2;
                g2.drawLine(x1, y1, x1 + 10, y1);
                g2.drawLine(x1 + 10, y1, x1 + 10, y2);
                g2.drawLine(x1 + 10, y2, x2, y2);
            }
        }
        for (Drawable item : items) {
            item.paintTo(g2);
        }
    }
}
