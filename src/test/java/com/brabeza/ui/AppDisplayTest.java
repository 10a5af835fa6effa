/*
 * Checks AppDisplay's path string helpers, the licence file checks in Licensing and FileValidator,
 * and the export flow. Export is driven by a Swing Timer that answers the modal file chooser while
 * exportData waits for it.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.Timer;

import org.junit.Test;

import com.brabeza.Event;

public class AppDisplayTest {

    @Test
    public void pathHelpers() {
        // baseName drops the folders and the trailing spaces. parentPath keeps the final slash,
        // and gives an empty string when there is no folder. encodeSpaces turns each space into
        // %20.
        assertEquals("plan.xml", AppDisplay.baseName("/home/ann/plan.xml  "));
        assertEquals("/home/ann/", AppDisplay.parentPath("/home/ann/plan.xml", true));
        assertEquals("", AppDisplay.parentPath("plan.xml", false));
        assertEquals("my%20plan%20a.xml", AppDisplay.encodeSpaces("my plan a.xml"));
        assertEquals(0, AppDisplay.getLaunchMode());
    }

    @Test
    public void withoutLicenceFileTheProgramIsRestricted() {
        assertTrue(Licensing.isRestricted());
        String data = "product=1\nregistered=no\nexpires=2999-01-01\n";
        // The licence text is read as key=value lines. product=1 matches only type 1,
        // registered=no is not registered, and an expiry far ahead is not expired.
        assertTrue(FileValidator.matchesType(data, 1));
        assertFalse(FileValidator.matchesType(data, 2));
        assertFalse(FileValidator.isTypeRegistered(data));
        assertFalse(FileValidator.isExpired(data));
        assertTrue(FileValidator.isExpired("expires=2001-02-03"));
        // An expiry that cannot be read as a date counts as expired.
        assertTrue(FileValidator.isExpired("expires=soon"));
    }

    @Test
    public void exportAddsTheExtensionAndRemembersTheFolder() throws Exception {
        AppContext.setEvent(Event.open(new File(getClass().getResource("/sample.xml").toURI()).getPath()));
        final File target = new File(System.getProperty("java.io.tmpdir"), "exported-" + System.nanoTime());
        // Fires every 200 ms on the event thread while exportData blocks in its modal chooser. The
        // timer fills in the target in any showing dialog and approves it.
        Timer timer = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JFileChooser fc = find((JDialog) w);
                    fc.setSelectedFile(target);
                    fc.approveSelection();
                }
            }
        });
        timer.start();
        AppDisplay.exportData();
        timer.stop();
        // The export adds .xml to the chosen name, and the remembered setting holds the chosen
        // path as typed.
        File written = new File(target.getPath() + ".xml");
        assertEquals("Office Move", Event.open(written.getPath()).getName());
        assertEquals(target.getPath(), PrefStore.getSetting("export.folder"));
        written.delete();
    }

    /**
     * Searches depth-first and answers the first JFileChooser found in the container tree, or
     * null.
     */
    private static JFileChooser find(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JFileChooser) {
                return (JFileChooser) child;
            }
            if (child instanceof java.awt.Container && find((java.awt.Container) child) != null) {
                return find((java.awt.Container) child);
            }
        }
        return null;
    }
}
