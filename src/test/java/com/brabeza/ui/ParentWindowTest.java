/*
 * Checks the main window against the sample project: each view shows its data, openView selects
 * given resources, a refresh shows edited data, and a failed open keeps the current project. One
 * window is built and the project opened on the event thread before any test runs. Each Swing
 * check runs inside invokeAndWait, and tests that switch views return to view 0, so the next test
 * starts on the activity table.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.brabeza.Event;
import com.brabeza.TreeNode;

public class ParentWindowTest {
    private static ParentWindow window;

    @BeforeClass
    public static void start() throws Exception {
        // Fonts are applied before the window is built, and a failed open fails the whole class.
        SwingUtilities.invokeAndWait(() -> {
            AppDisplay.applyFonts(AppContext.current());
            window = new ParentWindow();
            assertTrue(AppContext.open("src/test/resources/sample.xml"));
        });
    }

    @AfterClass
    public static void stop() {
        window.dispose();
    }

    /**
     * An assertion failing inside the job comes back through invokeAndWait and fails the test.
     */
    private static void onEdt(Runnable job) throws Exception {
        SwingUtilities.invokeAndWait(job);
    }

    @Test
    public void opensTheProjectInEveryView() throws Exception {
        onEdt(() -> {
            Event event = AppContext.getEvent();
            ActivityTableModel model = AppContext.activityView.getTableModel();
            // The first row shows the first node and starts selected.
            assertEquals(event.getNodes().get(0), model.getActivityAt(0));
            assertEquals(0, AppContext.activityView.getTable().getSelectedRow());
            AppContext.viewPane.showView(1);
            assertSame(AppContext.periodView, AppContext.viewPane.getCurrent());
            // View 10 is the diagram, with one canvas component per table row, so node 7, which
            // the table leaves out, has no entry in the node map.
            AppContext.viewPane.showView(10);
            DiagramView diagram = (DiagramView) AppContext.viewPane.getCurrentView();
            assertEquals(model.getRowCount(), diagram.getCanvas().getComponentCount()); // not the excluded 7
            assertNotNull(diagram.getCanvas().nodes.get(event.getNodes().getFirst()));
            assertNull(diagram.getCanvas().nodes.get(event.getNode(7)));
            AppContext.viewPane.showView(0);
        });
    }

    @Test
    public void openViewSelectsTheResources() throws Exception {
        onEdt(() -> {
            // openView takes a raw Vector of resource ids; the second resource's id must select
            // row 1 and only that row.
            Vector ids = new Vector();
            ids.add(AppContext.getEvent().getResources().get(1).getId());
            AppContext.openView(2, ids);
            ResourceView view = (ResourceView) AppContext.viewPane.getCurrentView();
            assertEquals(2, view.getViewType());
            // The table is the viewport view of the scroll pane that is the view's first child.
            JTable table = (JTable) ((JScrollPane) view.getComponent(0)).getViewport().getView();
            assertEquals(1, table.getSelectedRowCount());
            assertEquals(1, table.getSelectedRow());
            AppContext.viewPane.showView(0);
        });
    }

    @Test
    public void refreshShowsChangedData() throws Exception {
        onEdt(() -> {
            TreeNode first = AppContext.getEvent().getNodes().getFirst();
            String name = first.getName();
            // The name is changed on the node directly, and only the refresh brings it into column
            // 1; the old name is put back so later tests see the sample unchanged.
            first.setValue(TreeNode.NAME, "Renamed");
            new RefreshAction(window, "", null).actionPerformed(null);
            assertEquals("Renamed", AppContext.activityView.getTableModel().getValueAt(0, 1));
            first.setValue(TreeNode.NAME, name);
        });
    }

    @Test
    public void anInvalidFileOrShadowFileLeavesTheOpenProject() throws Exception {
        Event before = AppContext.getEvent();
        File dir = Files.createTempDirectory("broken").toFile();
        Files.copy(Paths.get("src/test/resources/sample.xml"), new File(dir, "other.xml").toPath());
        Files.write(new File(dir, "other.shadow.xml").toPath(), "not xml".getBytes());
        // Each failed open shows a modal dialog that would block invokeAndWait, so this timer
        // closes any visible dialog every 300 ms and lets open return false.
        Timer close = new Timer(300, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    w.dispose();
                }
            }
        });
        close.start();
        // Not a project file.
        onEdt(() -> assertFalse(AppContext.open("pom.xml")));
        // A valid copy of the sample, but its shadow file is not XML, so this open fails too.
        onEdt(() -> assertFalse(AppContext.open(new File(dir, "other.xml").getPath())));
        close.stop();
        // The same Event object, not just an equal one, so neither failed open replaced it.
        assertSame(before, AppContext.getEvent());
    }
}
