/*
 * Serves the check list from the owner's data: the rows come from SelectionDialog2.getItems and
 * the check marks from owner.checked, so both must stay the same length. Any edit writes the check
 * back to the owner, then pushes the resulting activities to the activity table's selection.
 */
package com.brabeza.ui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.TreeNode;

/**
 * The check list's rows: one per activity, with its check, id, name, start and finish.
 * A check set here is applied to the selection at once.
 */
class SelectionTableModel extends AbstractTableModel {
    final SelectionDialog2 owner;

    SelectionTableModel(SelectionDialog2 owner) {
        this.owner = owner;
    }

    public int getRowCount() {
        // With no items loaded, the list shows zero rows instead of failing.
        return SelectionDialog2.getItems(owner) == null ? 0 : SelectionDialog2.getItems(owner).size();
    }

    public int getColumnCount() {
        return 5;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Declaring Boolean for column 0 makes JTable draw and edit that column as a check box.
        return column == 0 ? Boolean.class : Object.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 0;
    }

    public Object getValueAt(int row, int column) {
        TreeNode node = (TreeNode) SelectionDialog2.getItems(owner).get(row);
        switch (column) {
        case 0:
            return owner.checked[row];
        case 1:
            return String.valueOf(node.getUid());
        case 2:
            return node.getName();
        case 3:
            return node.getValue(TreeNode.START);
        default:
            return node.getValue(TreeNode.FINISH);
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Only column 0 is editable, so the value is always the Boolean from the check box editor.
        owner.checked[row] = (Boolean) value;
        fireTableCellUpdated(row, column);
        Vector selected = SelectionDialog2.getSelected(owner);
        SelectionDialog2.fillSelection(owner, selected);
        // Passing false keeps the activity table from scrolling on each click.
        SelectionController.getInstance().setSelection(selected, false);
    }
}
