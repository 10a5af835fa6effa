/*
 * Drives the activity detail panel, docked in the main window, against the sample project, with
 * all Swing work run on the event thread through onEdt. openSample builds and shows one window
 * that every test shares, so a selection, view or setting left by one test is still there for the
 * next. Tests therefore restore what they change and return to view 0. The panel's parts are read
 * through reflection from its static fields, and user actions are replayed by calling doClick or
 * by handing mouse events straight to the listeners.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.brabeza.Event;
import com.brabeza.TreeNode;

/** The detail panel docked in the main window, on the sample project. */
public class ActivityDetailPanelTest {
    /**
     * Opened once for the whole class; the tests look its activities up by uid.
     */
    private static Event event;
    private static ParentWindow window;

    @BeforeClass
    public static void openSample() throws Exception {
        // Fonts are applied before any component of the window is created.
        AppDisplay.applyFonts(AppContext.current());
        event = Event.open("src/test/resources/sample.xml");
        AppContext.setEvent(event);
        onEdt(() -> {
            window = new ParentWindow();
            window.pack();
            window.setVisible(true);
            // Puts the activity table in front, which select and the panel's navigation work
            // through.
            AppContext.viewPane.showView(0);
        });
    }

    @AfterClass
    public static void close() {
        window.dispose();  // later tests change settings off the event thread: nothing of this window paints then
    }

    /**
     * Unlike Runnable, a job may throw checked exceptions, so the test lambdas can call the
     * reflective helpers directly.
     */
    interface Job {
        void run() throws Exception;
    }

    /** Runs the job on the event thread, where Swing is driven; its failure is rethrown here. */
    private static void onEdt(final Job job) throws Exception {
        // A one-element array lets the lambda hand the exception out, since it cannot assign a
        // local. invokeAndWait returns only after the job has run, so the slot is filled by the
        // time it is read. Assertion failures are Errors and are not caught here; invokeAndWait
        // wraps them in an InvocationTargetException, and the test still fails.
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                job.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private static Object get(String field) throws Exception {
        // get(null) reads a static field, so only static fields of ActivityDetailPanel can be
        // named here.
        Field f = ActivityDetailPanel.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    private static String text(String label) throws Exception {
        return ((JLabel) get(label)).getText();
    }

    private static JTable table(String field) throws Exception {
        return (JTable) get(field);
    }

    /** Selects the activity in the activity table, as a user's click does. */
    private static void select(int uid) {
        // Clearing first means that choosing the row already selected still produces a selection
        // change.
        AppContext.getMainView().getTable().clearSelection();
        AppContext.getMainView().select(event.getNode(uid), true);
    }

    /** Clicks the item of the main window's View menu. */
    private static void view(String key) {
        // Index 1 is the View menu. Items are matched by their localised text, null entries are
        // skipped, and every matching item is clicked.
        JMenu menu = window.getJMenuBar().getMenu(1);
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i) != null && menu.getItem(i).getText().equals(MessageUtil.getMessage(key))) {
                menu.getItem(i).doClick();
            }
        }
    }

    private static void click(JTable table, int row) {
        // Aims two pixels inside the cell of column 1. The event goes straight to the table's
        // listeners rather than through the event queue, so it is handled before this method
        // returns.
        Rectangle cell = table.getCellRect(row, 1, true);
        MouseEvent e = new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false);
        for (MouseListener l : table.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }

    private static List<Object> row(JTable table, int row) {
        // Copies every column of the row into a list, so a whole row can be compared with
        // Arrays.asList in one assertion.
        Object[] values = new Object[table.getColumnCount()];
        for (int c = 0; c < values.length; c++) {
            values[c] = table.getValueAt(row, c);
        }
        return Arrays.asList(values);
    }

    @Test
    public void showsTheSelectedActivity() throws Exception {
        onEdt(() -> {
            select(3);
            assertEquals("Seating plan", text("nameValue"));
            assertEquals(DateFormats.formatDateTime((Date) event.getNode(3).getValue(TreeNode.START)), text("startDateLabel"));
            assertEquals(DateFormats.formatDateTime((Date) event.getNode(3).getValue(TreeNode.FINISH)), text("finishDateLabel"));
            assertEquals("100", text("percentLabel"));
            assertEquals(MessageUtil.getMessage("detail.type.fixedUnits"), text("typeLabel"));
            assertEquals("3000.0", text("costLabel"));
            JTable resources = table("resourceTable");
            assertEquals(2, resources.getRowCount());
            // Resource rows read uid, name and a number; the predecessor row below reads uid, name
            // and the link label.
            assertEquals(Arrays.asList((Object) 1, "Anna Berg", 28.0), row(resources, 0));
            assertEquals(Arrays.asList((Object) 2, "Carl Dahl", 40.0), row(resources, 1));
            assertEquals(Arrays.asList((Object) 2, "Survey the new office", MessageUtil.formatLabel(1, 0)),
                    row(table("predecessorTable"), 0));
            // the entry tab is there while the project has an entry text
            assertEquals(3, ((JTabbedPane) get("tabs")).getTabCount());

            select(8);  // Office open: SF link; only the critical links in the critical table
            assertEquals(MessageUtil.getMessage("detail.type.fixedDuration"), text("typeLabel"));
            assertEquals(MessageUtil.formatLabel(4, 0), table("predecessorTable").getValueAt(1, 2));
            assertEquals(0, table("criticalTable").getRowCount());
            select(6);  // Transport: successors read link, name, uid
            assertEquals(Arrays.asList((Object) MessageUtil.formatLabel(2, 1), "Unpack", 7), row(table("successorTable"), 0));
            assertEquals(1, table("criticalTable").getRowCount());
        });
    }

    @Test
    public void aChangedDateSettingShowsAtOnce() throws Exception {
        onEdt(() -> {
            select(5);
            // The current pattern and separator are kept so that they can be put back at the end
            // of the test.
            String pattern = PrefStore.getSetting("date.pattern");
            String separator = PrefStore.getSetting("date.separator");
            // The chosen separator always differs from the current one: "-" gives ".", and
            // anything else gives "-".
            String chosen = separator.equals("-") ? "." : "-";
            PrefStore.setSetting("date.pattern", "MMMMM dd yyyy");
            String start = new SimpleDateFormat("MMMMM dd yyyy").format(event.getNode(5).getValue(TreeNode.START));
            // Both the panel's label and the main table's start column take the new pattern
            // without the activity being selected again.
            assertEquals(start, text("startDateLabel"));
            JTable activities = AppContext.getMainView().getTable();
            int row = activities.getSelectedRow();
            assertEquals(start, ((JLabel) activities.prepareRenderer(activities.getCellRenderer(row, 2), row, 2)).getText());

            AppContext.viewPane.showView(1);  // the period titles take a new separator with the presets
            PrefStore.setSetting("date.separator", chosen);
            // The period table is the view of the scroll pane that is the first child of the
            // period view.
            JTable periods = (JTable) ((JScrollPane) AppContext.periodView.getComponent(0)).getViewport().getView();
            assertTrue(((String) periods.getColumnModel().getColumn(0).getHeaderValue()).contains(chosen));
            PrefStore.setSetting("date.pattern", pattern);
            PrefStore.setSetting("date.separator", separator);
            AppContext.viewPane.showView(0);
        });
    }

    @Test
    public void notesShowAttachmentsAndTextOrTheNoNotesTitle() throws Exception {
        onEdt(() -> {
            JTabbedPane tabs = (JTabbedPane) get("tabs");
            select(2);
            // With attachments, the text begins with their count, then a blank line, then the
            // note.
            assertEquals("2 files attached\n\nFloor plans are on the intranet.", ((JTextArea) get("notesArea")).getText());
            assertEquals(MessageUtil.getMessage("detail.tab.notes"), tabs.getTitleAt(1));
            select(1);
            assertEquals("Planning phase, signed off by the board.", ((JTextArea) get("notesArea")).getText());
            select(4);  // no notes at all
            assertEquals("", ((JTextArea) get("notesArea")).getText());
            // When the notes are empty, the tab title switches to the no-notes title.
            assertEquals(MessageUtil.getMessage("detail.tab.noNotes"), tabs.getTitleAt(1));
        });
    }

    @Test
    public void nextAndPreviousWalkTheTableAndRecordHistory() throws Exception {
        onEdt(() -> {
            // Row positions start at 0. The first next step reaches position 1, the second reaches
            // position 2, which is Seating plan; previous then goes back to 1.
            select(1);
            JButton next = (JButton) get("nextButton");
            JButton previous = (JButton) get("prevButton");
            previous.doClick();  // stays on the first
            assertEquals("Planning", text("nameValue"));
            next.doClick();
            next.doClick();
            assertEquals("Seating plan", text("nameValue"));
            assertEquals(2, History.current().selection.position);
            previous.doClick();
            assertEquals("Survey the new office", text("nameValue"));
            assertEquals(1, History.current().selection.position);

            select(3);
            view("menu.diagram");  // off in the diagram at once
            // Both buttons are disabled while the diagram is showing and come back, on the same
            // activity, in the activity view.
            assertFalse(next.isEnabled() || previous.isEnabled());
            view("menu.activities");
            assertTrue(next.isEnabled() && previous.isEnabled());
            assertEquals("Seating plan", text("nameValue"));
        });
    }

    @Test
    public void rowClicksGoToTheActivityOrTheResourceView() throws Exception {
        onEdt(() -> {
            select(5);
            // Clicking a linked row moves the panel to that activity and selects its row in the
            // main table.
            click(table("predecessorTable"), 0);
            assertEquals("Seating plan", text("nameValue"));
            assertEquals(3, AppContext.getMainView().getTableModel()
                    .getActivityAt(AppContext.getMainView().getTable().getSelectedRow()).getUid());
            select(5);
            click(table("successorTable"), 0);
            assertEquals("Transport", text("nameValue"));

            AppContext.viewPane.showView(10);  // in the diagram: highlights the activity's node
            select(5);
            click(table("predecessorTable"), 0);
            // In view 10 the same click instead selects and highlights the activity's diagram
            // node.
            assertEquals(3, DiagramNode.selected.getActivity().getUid());
            assertTrue(DiagramNode.selected.highlighted);
            AppContext.viewPane.showView(0);

            click(table("resourceTable"), 0);
            // A resource row opens the view whose type is 2.
            assertEquals(2, AppContext.viewPane.getCurrentView().getViewType());
            AppContext.viewPane.showView(0);
        });
    }

    @Test
    public void viewModesShowTheirPairsAndPredecessorActionGoesBack() throws Exception {
        onEdt(() -> {
            select(1);
            // Children 1 and 3 of the tables panel hold the pair of tables that the mode shows.
            JPanel tables = (JPanel) get("tablesPanel");
            ActivityDetailPanel.setViewMode(ViewMode.RESOURCE_CRITICAL_PREDECESSOR);
            assertEquals(Arrays.asList(get("resourceScroll"), get("criticalScroll")),
                    Arrays.asList(tables.getComponent(1), tables.getComponent(3)));
            ActivityDetailPanel.setViewMode(ViewMode.PREDECESSOR_SUCCESSOR);
            assertEquals(Arrays.asList(get("predecessorScroll"), get("successorScroll")),
                    Arrays.asList(tables.getComponent(1), tables.getComponent(3)));
            // The action returns the panel to the resource and predecessor pair.
            new PredecessorAction(window, "mode").actionPerformed(null);
            assertEquals(Arrays.asList(get("resourceScroll"), get("predecessorScroll")),
                    Arrays.asList(tables.getComponent(1), tables.getComponent(3)));
        });
    }

    @Test
    public void rightClickOnNotesListsActiveLinksThatOpen() throws Exception {
        // Keeps the link item so that it can be clicked in a second event-thread job, after the
        // menu has been read.
        final JMenuItem[] link = new JMenuItem[1];
        onEdt(() -> {
            select(2);
            JComponent notes = (JComponent) get("notesArea");
            // The press is built as a popup trigger with button 3, which is what the notes area's
            // listeners react to.
            MouseEvent press = new MouseEvent(notes, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
                    5, 5, 1, true, MouseEvent.BUTTON3);
            for (MouseListener l : notes.getMouseListeners()) {
                l.mousePressed(press);
            }
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            // The open popup is the first element of the menu selection path.
            JPopupMenu menu = (JPopupMenu) path[0];
            // header, separator, the one active link (the inactive one is left out)
            assertEquals(3, menu.getComponentCount());
            link[0] = (JMenuItem) menu.getComponent(2);
            assertEquals("plans", link[0].getText());
            // Hides the popup so that it does not stay open for later tests.
            menu.setVisible(false);
        });

        // opening reaches the desktop program: stubs/opener's stand-in when it is first on PATH
        Assume.assumeTrue(String.valueOf(System.getenv("PATH")).contains("stubs/opener"));
        String log = System.getenv("OPENER_LOG");
        // The log file is deleted first, so that a line left over from an earlier run cannot
        // satisfy the check.
        File opened = new File(log == null ? "/tmp/opened.txt" : log);
        opened.delete();
        onEdt(() -> link[0].doClick());
        // Polls for up to 50 times 100 ms, five seconds in all, and stops as soon as the file has
        // content.
        for (int i = 0; i < 50 && opened.length() == 0; i++) { // until the stand-in has written the line
            Thread.sleep(100);
        }
        assertEquals("http://intranet.example.com/plans", Files.readAllLines(opened.toPath()).get(0));
    }
}
