/*
 * Checks the period table that sits beside the activity name table for a small project. It covers
 * hours per period for activities, assignments and summaries, regrouping day columns into longer
 * periods, cell colours, and copying a selection as text. Each test rebuilds the project and a
 * fresh frame, so periods, marks and selections don't carry over. Expected numbers follow from
 * Dig's 40 hours over 5 working days, 8 a day, and Pour's 8 a day over 2 days.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import javax.swing.JScrollPane;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.Event;
import com.brabeza.TreeNode;

public class PeriodTableTest {

    /**
     * frame.getTable() lists the rows by name, while table holds one column per period.
     */
    private TableFrame frame;
    private DataTable table;
    private TreeNode pour;

    // Build (summary) > Dig (Mon 3 - Fri 7 June 2024, Bob 40 h) and Pour (Mon 10 - Tue 11, no assignment)
    @Before
    public void setUp() throws Exception {
        Event event = TestProject.open("<resource id='1' name='Bob'/>"
                + "<activity uid='1' name='Build' start='2024-06-03' finish='2024-06-11'>"
                + "<activity uid='2' name='Dig' start='2024-06-03' finish='2024-06-07'><assignment resource='1' work='40'/></activity>"
                + "<activity uid='3' name='Pour' start='2024-06-10' finish='2024-06-11'/></activity>");
        // Kept for the colour test, which marks it.
        pour = event.getNode(3);
        AppContext.setEvent(event);
        frame = new TableFrame();
        // The period table is the viewport view of the frame's first scroll pane.
        table = (DataTable) ((JScrollPane) frame.getComponent(0)).getViewport().getView();
    }

    /**
     * The cell's text, or null for an empty cell.
     */
    private String cell(int row, int column) {
        Object value = table.getValueAt(row, column);
        return value == null ? null : value.toString();
    }

    @Test
    public void periodsHoldHoursAndSummaryHoldsSumOfChildren() {
        // rows: Build, Dig, Bob's assignment, Pour; days Mon 3 .. Tue 11
        assertEquals(4, frame.getTable().getRowCount());
        // June 3 to 11 is 9 days, weekend included, so 9 columns.
        assertEquals(9, table.getColumnCount());
        assertEquals("Build", frame.getTable().getValueAt(0, 0).toString().trim());
        assertEquals("8", cell(0, 0));
        assertEquals("8", cell(2, 4));
        assertNull(cell(0, 5)); // Saturday
        // Column 7 is Monday 10, where only Pour works, so Dig's row is empty there.
        assertEquals("8", cell(0, 7));
        assertEquals("8", cell(3, 8));
        assertNull(cell(1, 7));

        table.rebuildColumns(1); // 3 days from Mon 3: 3-5, 6-8, 9-11
        assertEquals(3, table.getColumnCount());
        // 3 days × 8 = 24; Thursday and Friday give 16; Monday 10 and Tuesday 11 give 16.
        assertEquals("24", cell(0, 0));
        assertEquals("16", cell(0, 1));
        assertEquals("16", cell(0, 2));

        // Two columns: Dig's 40 hours in the first, Pour's 16 in the second, in both the summary
        // row and Pour's own row.
        table.rebuildColumns(2);
        assertEquals(2, table.getColumnCount());
        assertEquals("40", cell(0, 0));
        assertEquals("16", cell(0, 1));
        assertEquals("16", cell(3, 1));

        table.rebuildColumns(3);
        assertEquals(1, table.getColumnCount());
        // One month column holds everything, 40 + 16 = 56, headed with month and two-digit year.
        assertEquals("56", cell(0, 0));
        assertEquals("06/24", table.getColumnModel().getColumn(0).getHeaderValue());

        table.rebuildColumns(0); // back to days: totals of days again, not of the month
        assertEquals("8", cell(0, 0));
        assertEquals("8", cell(0, 10 - 3));

        table.model.setPeriod(2); // the model alone, to weeks and back: the day totals again
        table.model.setPeriod(0);
        assertEquals("8", cell(0, 0));
    }

    @Test
    public void weekendColumnsGreyInDayViewAndMarkedRowsHighlighted() {
        // The colour of an ordinary weekday cell in Dig's row, for comparison below.
        Color plain = background(1, 0);
        Color saturday = background(1, 5);
        assertEquals(new Color(235, 235, 235), saturday);
        // Marking Pour highlights its row, row 3, even on a weekday.
        pour.setProperty(TreeNode.MARKED, Boolean.TRUE);
        assertEquals(new Color(255, 252, 196), background(3, 0));
        table.rebuildColumns(1); // the column of Thu 6 - Sat 8 is not a weekend day
        assertEquals(plain, background(1, 1));
    }

    /**
     * Asks the renderer for the component it would paint, unselected and unfocused, and reads its
     * background.
     */
    private Color background(int row, int column) {
        return table.getCellRenderer(row, column).getTableCellRendererComponent(table,
                table.getValueAt(row, column), false, false, row, column).getBackground();
    }

    @Test
    public void copiesOneBlockAsTabSeparatedLinesAndNothingElse() throws Exception {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A row is picked in the name table first, so the mouse release below can be seen to clear
        // it.
        frame.getTable().setRowSelectionInterval(1, 1);
        table.setRowSelectionInterval(0, 1);
        table.setColumnSelectionInterval(0, 2);
        // Called with a null event; it clears the name table's selection, which then reads -1.
        table.mouseReleased(null);
        assertEquals(-1, frame.getTable().getSelectedRow());
        // Build and Dig, Monday to Wednesday: every cell is 8, tab-separated, with a newline after
        // each row.
        table.copySelectionToClipboard();
        assertEquals("8\t8\t8\n8\t8\t8\n", clipboard.getData(DataFlavor.stringFlavor));

        // A marker text, so the two copies below can be seen to leave the clipboard alone.
        clipboard.setContents(new StringSelection("before"), null);
        table.setRowSelectionInterval(0, 0);
        // Rows 0 and 2 are not one block, so nothing is copied.
        table.addRowSelectionInterval(2, 2);
        table.copySelectionToClipboard();
        assertEquals("before", clipboard.getData(DataFlavor.stringFlavor));

        // An empty selection copies nothing either.
        table.clearSelection();
        table.copySelectionToClipboard();
        assertEquals("before", clipboard.getData(DataFlavor.stringFlavor));
    }
}
