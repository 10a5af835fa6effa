package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import com.brabeza.TreeNode;

/** The activity table view: the activities of the open project with their values. */
public class ActivityTableView extends JPanel implements RefreshableView, ListSelectionListener {
    private final ActivityTableModel model = new ActivityTableModel();
    private final JTable table = new JTable(model);
    /** whether a change of the selected row loads the detail panel */
    private boolean loadDetail = true;

    public ActivityTableView() {
        super(new BorderLayout());
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Dates in columns 2 and 3 are formatted with DateFormats.formatDateTime; a null date
        // shows blank.
        table.setDefaultRenderer(Date.class, new DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object value) {
                setText(value == null ? "" : DateFormats.formatDateTime((Date) value));
            }
        });
        table.getColumnModel().getColumn(1).setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
                    boolean focus, int row, int column) {
                super.getTableCellRendererComponent(t, value, selected, focus, row, column);
                TreeNode node = model.getActivityAt(row);
                // A missing row counts as level 1.
                int level = node == null ? 1 : (Integer) node.getValue(TreeNode.LEVEL);
                // Indents 16 pixels per level below the first, plus 4: level 3 gives a left inset
                // of 36.
                setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 4 + 16 * (level - 1), 0, 0));
                // Activities with children are drawn bold.
                setFont(getFont().deriveFont(node != null && node.getChildren().size() > 0
                        ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
                return this;
            }
        });
        table.getColumnModel().getColumn(1).setPreferredWidth(260);
        table.getSelectionModel().addListSelectionListener(this);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public ActivityTableModel getTableModel() {
        return model;
    }

    public JTable getTable() {
        return table;
    }

    public int getViewType() {
        return 0;
    }

    /** Shows the project's activities again, keeping the selected one. */
    public void refresh() {
        // The selected activity is taken before the reload, because the reload's full data change
        // clears the table's selection.
        TreeNode selected = model.getActivityAt(table.getSelectedRow());
        model.reload();
        if (selected != null) {
            select(selected, true);
        }
    }

    /** Goes back to the table's first state: no selection, at the top. */
    public void reset() {
        model.reload();
        table.clearSelection();
        // Scrolls back to the first cell.
        table.scrollRectToVisible(table.getCellRect(0, 0, true));
    }

    /** Selects the row of the given activity and scrolls to it; with load, the detail panel shows it. */
    public void select(TreeNode node, boolean load) {
        int row = model.rowOf(node.getUid());
        if (row >= 0) {
            // loadDetail is lowered only around the selection change, so valueChanged sees the
            // caller's choice; it is set back to true so later clicks load the panel.
            loadDetail = load;
            table.setRowSelectionInterval(row, row);
            loadDetail = true;
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }

    /** Loads the detail panel with the activity selected here. */
    public void valueChanged(ListSelectionEvent e) {
        // Skips events while the selection is still moving and those fired by select without load.
        if (e.getValueIsAdjusting() || !loadDetail) {
            return;
        }
        int row = table.getSelectedRow();
        // -1 means nothing is selected, as after reset.
        if (row < 0) {
            return;
        }
        try {
            // A failure while loading is logged, so the selection change itself still completes.
            ActivityDetailPanel.load(new ActivitySelection(new ActivityNavigator(model.getActivities()), row));
        } catch (Exception ex) {
            // String.valueOf turns a null message into the text "null".
            ErrorLog.error(String.valueOf(ex.getMessage()));
        }
    }
}
