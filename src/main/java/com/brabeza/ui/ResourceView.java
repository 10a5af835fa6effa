/*
 * Builds a read-only table with one row per resource of the open project, listing the names of the
 * activities assigned to it and the sum of their work. refresh rebuilds all columns and rows from
 * AppContext.getEvent each time, and select then marks rows by matching their first column, so it
 * only finds resources present at the last refresh.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.brabeza.Event;
import com.brabeza.Leaf;
import com.brabeza.Resource;
import com.brabeza.TreeNode;

/** The resource view: each resource of the project with the activities it works on. */
public class ResourceView extends JPanel implements RefreshableView {
    /**
     * No cell can be edited, so the table only shows what refresh computed.
     */
    private final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);

    public ResourceView() {
        super(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public int getViewType() {
        return 2;
    }

    public void refresh() {
        Vector<String> columns = new Vector<String>();
        columns.add(MessageUtil.getMessage("column.id"));
        columns.add(MessageUtil.getMessage("column.name"));
        columns.add(MessageUtil.getMessage("column.activities"));
        columns.add(MessageUtil.getMessage("column.work"));
        // With no project open, rows stay empty and the table shows headers only.
        Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
        Event event = AppContext.getEvent();
        if (event != null) {
            for (Resource resource : event.getResources()) {
                StringBuilder names = new StringBuilder();
                double work = 0;
                // Every node's assignments are scanned once per resource, and a leaf matches only
                // by identity (==), not by equals.
                for (TreeNode node : event.getNodes()) {
                    for (Leaf leaf : node.getAssignments()) {
                        if (leaf.getResource() == resource) {
                            // A separator goes only before the second and later names, so
                            // activities A then B give "A, B"; two assignments of one resource on
                            // a node list its name twice and add both works.
                            names.append(names.length() > 0 ? ", " : "").append(node.getName());
                            work += leaf.getWork();
                        }
                    }
                }
                Vector<Object> row = new Vector<Object>();
                row.add(resource.getId());
                row.add(resource.getName());
                row.add(names.toString());
                row.add(work);
                rows.add(row);
            }
        }
        // setDataVector replaces the columns as well, so the headers take the current messages on
        // every refresh.
        model.setDataVector(rows, columns);
    }

    /** Selects the rows of the resources with the given ids. */
    public void select(Vector ids) {
        // Clearing first keeps rows from an earlier call from staying selected.
        table.clearSelection();
        for (int i = 0; i < model.getRowCount(); i++) {
            // contains compares with equals, so the ids must be of the same type as the values of
            // resource.getId().
            if (ids.contains(model.getValueAt(i, 0))) {
                table.addRowSelectionInterval(i, i);
                // Each match is scrolled to in turn, so the last matching row ends up in view.
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
    }
}
