/*
 * Lays out the period view around one ViewController, which supplies the rows. A one-column name
 * table sits in the row header of the DataTable's scroll pane, so names and hours scroll
 * vertically together. The period list's selected index is passed straight to
 * DataTable.rebuildColumns as the period code. A refresh reloads the controller, announces the new
 * rows and rebuilds the columns for the current period.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Leaf;
import com.brabeza.TreeNode;

/**
 * The period view: the activity rows in the left table, their hours per period in the DataTable on the right,
 * and the choice of the period (day, 3 days, week, month) above them.
 */
public class TableFrame extends JPanel implements RefreshableView {

    private final ViewController controller;
    private final DataTable dataTable;
    private final JTable table;
    private final AbstractTableModel rowModel;
    private final JComboBox periodCombo;

    public TableFrame() {
        super(new BorderLayout());
        controller = new ViewController(AppContext.getEvent());
        dataTable = new DataTable(this);
        rowModel = new AbstractTableModel() {
            public int getRowCount() {
                return controller.getRowCount();
            }

            public int getColumnCount() {
                return 1;
            }

            public String getColumnName(int column) {
                return MessageUtil.getMessage("column.name");
            }

            public Object getValueAt(int row, int column) {
                Object o = controller.getRowAt(row);
                TreeNode node = Schedule.activityOf(o);
                String indent = "";
                // Level 1 gets no indent and each deeper level adds four spaces, so an activity at
                // level 3 gets eight.
                for (int i = 1; i < (Integer) node.getValue(TreeNode.LEVEL); i++) {
                    indent += "    ";
                }
                // An assignment is indented four spaces past its activity, so the resource of a
                // level-3 activity starts after twelve spaces.
                return o instanceof Leaf ? indent + "    " + ((Leaf) o).getResource().getName() : indent + node.getName();
            }
        };
        table = new JTable(rowModel);
        // The heights must match, or the names would drift out of line with their hour rows.
        table.setRowHeight(dataTable.getRowHeight());
        // Only the width of 250 matters here; the height comes from the scroll pane.
        table.setPreferredScrollableViewportSize(new Dimension(250, 0));

        JScrollPane scroll = new JScrollPane(dataTable);
        scroll.setRowHeaderView(table);
        // The name column's header goes in the corner, above the row header, where it lines up
        // with the DataTable's header.
        scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER, table.getTableHeader());
        add(scroll, BorderLayout.CENTER);

        // The entry order gives the period codes 0 day, 1 three days, 2 week and 3 month, as
        // RowBuilder reads them, so it must not change.
        periodCombo = new JComboBox(new String[] { MessageUtil.getMessage("period.day"),
                MessageUtil.getMessage("period.threeDays"), MessageUtil.getMessage("period.week"),
                MessageUtil.getMessage("period.month") });
        periodCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataTable.rebuildColumns(periodCombo.getSelectedIndex());
            }
        });
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(MessageUtil.getMessage("period.label")));
        top.add(periodCombo);
        add(top, BorderLayout.NORTH);

        // Copy (Ctrl+C) copies the selected block as tab-separated lines
        dataTable.getActionMap().put("copy", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dataTable.copySelectionToClipboard();
            }
        });
        // Starts with day columns, matching the list's default index 0.
        dataTable.rebuildColumns(0);
    }

    public ViewController getController() {
        return controller;
    }

    public JTable getTable() {
        return table;
    }

    /** Shows the open project again, in the chosen period. */
    public void refresh() {
        // The rows are reloaded before the change is fired, so the name table reads the new row
        // count.
        controller.load(AppContext.getEvent());
        rowModel.fireTableDataChanged();
        dataTable.rebuildColumns(periodCombo.getSelectedIndex());
    }

    public int getViewType() {
        // 1 is the period table's code among the view types.
        return 1;
    }
}
