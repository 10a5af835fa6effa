/*
 * Drives the two selection dialogs against a three-activity project and checks which table rows
 * end up selected. The dialogs are modal, so each test first arms a Swing timer that polls the
 * open windows and, once the dialog shows, finds controls by class and text and presses them; only
 * then does the show or open call return. Results are read from the dialog's static result code
 * and from the activity table's selection.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.TreeNode;

public class SelectionDialogTest {
    private ActivityTableModel model;
    private JTable table;

    // Plan (50 %, 3 June), Dig (50 %, 4 June), Pour (100 %, 3 June); Pour is marked
    @Before
    public void setUp() throws Exception {
        // A new project and activity view are built for every test.
        AppDisplay.applyFonts(AppContext.current());
        AppContext.setEvent(TestProject.open("<activity uid='1' name='Plan' start='2024-06-03' percent='50'/>"
                + "<activity uid='2' name='Dig' start='2024-06-04' percent='50'/>"
                + "<activity uid='3' name='Pour' start='2024-06-03' percent='100' mark='true'/>"));
        AppContext.activityView = new ActivityTableView();
        model = AppContext.activityView.getTableModel();
        table = AppContext.activityView.getTable();
        table.getSelectionModel().removeListSelectionListener(AppContext.activityView);  // no detail panel here
    }

    /**
     * Depth-first search for the first component of the given class whose label or button text
     * equals text, or any of that class when text is null; returns null when none matches. A match
     * that is not a label is cast to AbstractButton, so text works only for labels and buttons.
     */
    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(child instanceof JLabel
                    ? ((JLabel) child).getText() : ((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the job on the shown dialog of the given type once it is up. */
    private static void whenShown(final Class<? extends Window> type, final Job job) {
        // Swing timers fire on the event thread, which the modal dialog keeps pumping; stopping
        // before the job keeps later ticks from running it again.
        final Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    timer.stop();
                    job.run(w);
                }
            }
        });
        timer.start();
    }

    interface Job {
        void run(Window w);
    }

    private static void click(Window w, String link) {
        // Links are labels with mouse listeners, so each listener's mouseClicked is called
        // directly with a one-click event.
        JLabel label = find(w, JLabel.class, link);
        for (MouseListener l : label.getMouseListeners()) {
            l.mouseClicked(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        }
    }

    /** Picks the value (or the custom entry with the text) and presses OK, as ParentWindow.pickByValue does. */
    private void pick(int column, final String value, final String custom) {
        whenShown(SelectionDialog.class, w -> {
            JComboBox combo = find(w, JComboBox.class, null);
            // With a custom text, the combo is set to the custom entry and the text goes into the
            // field.
            combo.setSelectedItem(custom == null ? value : MessageUtil.getMessage("selection.custom"));
            if (custom != null) {
                find(w, JTextField.class, null).setText(custom);
            }
            find(w, AbstractButton.class, MessageUtil.getMessage("selection.ok")).doClick();
        });
        // Returns once the job has pressed OK; only a result of 1 leads to selecting the rows that
        // hold the value.
        SelectionDialog.show(model, column);
        if (SelectionDialog.result == 1) {
            SelectionController.getInstance().selectMatching(model, column, SelectionDialog.getSelectedValue());
        }
    }

    @Test
    public void pickedValueSelectsTheRowsHoldingIt() {
        // Column 4 holds the percent here: 50 is held by Plan and Dig, rows 0 and 1.
        pick(4, "50", null);
        assertEquals(1, SelectionDialog.result);
        assertArrayEquals(new int[] { 0, 1 }, table.getSelectedRows());
    }

    @Test
    public void datesAreListedAndMatchedInTheDateFormat() {
        // Dates are listed as text in the default format, so the expected value is built with the
        // same formatter; 3 June matches Plan and Pour, rows 0 and 2.
        String june3 = DateFormats.formatDefault(new GregorianCalendar(2024, Calendar.JUNE, 3).getTime());
        pick(2, june3, null);
        assertArrayEquals(new int[] { 0, 2 }, table.getSelectedRows());
    }

    @Test
    public void customValueOfSpacesSelectsNothing() {
        // A custom value of only spaces is expected to give result 2 and select no row.
        pick(1, null, "   ");
        assertEquals(2, SelectionDialog.result);
        assertTrue(SelectionDialog.isCustomSelected());
        assertEquals(0, table.getSelectedRowCount());
    }

    @Test
    public void closingTheWindowCountsAsCancel() {
        pick(1, "Dig", null);
        assertEquals(1, SelectionDialog.result);
        // A second show checks that the earlier result 1 does not linger: closing the window must
        // set 2, as cancel does.
        whenShown(SelectionDialog.class, w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        SelectionDialog.show(model, 1);
        assertEquals(2, SelectionDialog.result);
    }

    /**
     * Opens the checkbox dialog seeded with the current selection, clicks one link and then one
     * button, and returns the rows selected afterwards.
     */
    private int[] choose(final String link, final String button) {
        whenShown(SelectionDialog2.class, w -> {
            click(w, MessageUtil.getMessage(link));
            find(w, AbstractButton.class, MessageUtil.getMessage(button)).doClick();
        });
        new SelectionDialog2().open(SelectionController.getInstance().getSelection());
        return table.getSelectedRows();
    }

    @Test
    public void checkAllThenOkSelectsEveryActivity() {
        assertArrayEquals(new int[] { 0, 1, 2 }, choose("choose.checkAll", "choose.ok"));
    }

    @Test
    public void marksSetTheChecks() {
        // Only Pour carries a mark, so checks taken from marks select row 2 alone.
        assertArrayEquals(new int[] { 2 }, choose("choose.fromMarks", "choose.ok"));
    }

    @Test
    public void cancelAfterUncheckAllKeepsTheEarlierSelection() {
        // Unchecking all is expected to empty the table selection at once, as the count read
        // during the dialog shows, and cancel must bring row 1 back.
        table.setRowSelectionInterval(1, 1);
        final int[] during = new int[1];
        whenShown(SelectionDialog2.class, w -> {
            click(w, MessageUtil.getMessage("choose.uncheckAll"));
            during[0] = table.getSelectedRowCount();
            find(w, AbstractButton.class, MessageUtil.getMessage("choose.cancel")).doClick();
        });
        new SelectionDialog2().open(SelectionController.getInstance().getSelection());
        assertEquals(0, during[0]);
        assertArrayEquals(new int[] { 1 }, table.getSelectedRows());
    }

    @Test
    public void checkingOneBoxSelectsItsActivityAtOnce() {
        final Vector<TreeNode> selected = new Vector<TreeNode>();
        whenShown(SelectionDialog2.class, w -> {
            // Ticks Dig's box and copies the controller's selection while the dialog is still up,
            // showing the change applies immediately; closing the window afterwards leaves no
            // table row selected.
            find(w, JTable.class, null).setValueAt(Boolean.TRUE, 1, 0);
            selected.addAll(SelectionController.getInstance().getSelection());
            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
        });
        new SelectionDialog2().open(new Vector<TreeNode>());
        assertEquals("Dig", selected.get(0).getName());
        assertEquals(1, selected.size());
        assertEquals(0, table.getSelectedRowCount());
    }
}
