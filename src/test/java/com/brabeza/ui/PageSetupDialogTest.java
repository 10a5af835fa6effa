/*
 * Drives the page setup dialog through its listeners on the event thread, against one main window
 * and one view built for the class. Choices made in the dialog feed the print preview's page
 * format and page count. They are stored and read back by a new dialog, and cancel rolls them
 * back. A class-wide timer closes message boxes, so a failed step ends in an assertion rather than
 * a hang. Tests share the stored page settings, so those that check sizes first set the paper,
 * orientation, margins and scaling they rely on.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PageSetupDialogTest {
    /**
     * The one view added to the view pane in setUp, sized 600 by 400.
     */
    static View view;
    /**
     * Polls every 100 ms for message boxes; it is started in setUp and stopped in tearDown.
     */
    static Timer closer;

    /** A view of 60 rows by 8 columns for the pages to show. */
    static class View extends JScrollPane implements RefreshableView {
        View(JTable table) {
            super(table);
        }

        /**
         * Nothing to refresh, because the table's content is fixed.
         */
        public void refresh() {
        }

        public int getViewType() {
            return 0;
        }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        new File(System.getProperty("user.home")).mkdirs();
        // All Swing setup runs on the event thread and finishes before any test starts.
        edt(new Runnable() {
            public void run() {
                AppDisplay.applyFonts(AppContext.current());
                new ParentWindow();
                AppContext.viewPane = new ViewPane();
                view = new View(new JTable(60, 8));
                AppContext.viewPane.addView(view);
                view.setSize(600, 400);
                view.doLayout();
                // closes any message box (a failed print shows one), so that a test fails rather than waits
                closer = new Timer(100, e -> {
                    for (Window w : Window.getWindows()) {
                        // Only dialogs whose first content component is a JOptionPane are closed.
                        if (w instanceof JDialog && w.isVisible()
                                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                            w.dispose();
                        }
                    }
                });
                closer.start();
            }
        });
    }

    @AfterClass
    public static void tearDown() {
        // left running, it would close the message boxes of the tests run after these
        closer.stop();
    }

    /**
     * invokeAndWait blocks until the job has run and rethrows what it throws inside an
     * InvocationTargetException, so an assertion failing on the event thread still fails the test.
     */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Linear search of the loaded paper list by name; an unknown name fails the test and reports
     * that name.
     */
    static int paperIndex(String name) {
        for (int i = 0; i < PageSetupDialog.loadPaperSizes().size(); i++) {
            if (PageSetupDialog.loadPaperSizes().get(i).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The same inch value on all four sides; 1 inch is 72 points in the page format.
     */
    static void margins(PageSetupDialog d, String inches) {
        d.leftField.setText(inches);
        d.rightField.setText(inches);
        d.topField.setText(inches);
        d.bottomField.setText(inches);
    }

    @Test
    public void previewPrintReopenAndBadMargin() throws Exception {
        final PageSetupDialog d = new PageSetupDialog();
        edt(() -> {
            d.open(AppContext.mainFrame);
            // A4 in landscape with 1-inch margins at 50% scale, and the preview opened through the
            // print listener.
            d.paperCombo.setSelectedIndex(paperIndex("A4"));
            d.landscapeButton.setSelected(true);
            margins(d, "1");
            d.scaleButton.setSelected(true);
            d.scaleField.setText("50");
            new PrintListener(d).actionPerformed(null);
        });
        PrintPreview preview = AppContext.previewWindow;
        assertTrue(preview.isVisible());
        PageFormat f = preview.pages.getPageFormat(0);
        // A4 is 595 by 842 points, swapped by landscape; the left margin is 1 × 72 = 72 points and
        // the printable width is 842 − 2 × 72 = 698.
        assertEquals(842, f.getWidth(), 0.01);
        assertEquals(595, f.getHeight(), 0.01);
        assertEquals(72, f.getImageableX(), 0.01);
        assertEquals(842 - 144, f.getImageableWidth(), 0.01);
        int pages = preview.getPageCount();
        assertTrue(pages > 0);

        // Deleted first, so the read below sees only this print.
        File ps = new File(PrintPreview.PRINT_FILE);
        ps.delete();
        edt(() -> new ExecuteListener(d).actionPerformed(null));
        String out = new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1");
        // Splitting on the page marker gives one more part than there are markers, so the marker
        // count must equal the preview's page count.
        assertEquals(pages, out.split("%%Page:").length - 1);

        // A fresh dialog must open on the stored values just printed with.
        final PageSetupDialog again = new PageSetupDialog();
        edt(() -> again.open(AppContext.mainFrame));
        assertEquals(paperIndex("A4"), again.paperCombo.getSelectedIndex());
        assertTrue(again.landscapeButton.isSelected());
        assertEquals("1", again.rightField.getText());
        assertEquals("50", again.scaleField.getText());
        assertTrue(again.scaleButton.isSelected());

        // A margin that is not a number rejects the whole apply: the status bar shows the error,
        // and the new 70% scale is not stored either, so new dialogs still read 50% and 72 points.
        edt(() -> {
            again.leftField.setText("abc");
            again.scaleField.setText("70");
            new ApplyListener(again).actionPerformed(null);
        });
        // The status label is the component at the south of the main frame's BorderLayout.
        JLabel status = (JLabel) ((java.awt.BorderLayout) AppContext.mainFrame.getContentPane().getLayout())
                .getLayoutComponent(java.awt.BorderLayout.SOUTH);
        assertEquals(MessageUtil.getMessage("pageSetup.badMargins"), status.getText());
        assertEquals(50, new PageSetupDialog().getScalePercent());
        assertEquals(72, new PageSetupDialog().getMarginLeft(), 0.01);
        edt(() -> new CancelListener(again).actionPerformed(null));
    }

    @Test
    public void cancelRestoresTheValuesOfTheOpening() throws Exception {
        final PageSetupDialog d = new PageSetupDialog();
        edt(() -> {
            d.open(AppContext.mainFrame);
            // Letter in portrait with half-inch margins is applied, and the second opening below
            // starts from it.
            d.paperCombo.setSelectedIndex(paperIndex("Letter"));
            d.portraitButton.setSelected(true);
            margins(d, "0.5");
            new ApplyListener(d).actionPerformed(null);
        });
        final double height = d.getPaperHeight();
        edt(() -> {
            // Within the second opening Legal is applied and takes effect at once: 14 inches × 72
            // = 1008 points.
            d.open(AppContext.mainFrame);
            d.paperCombo.setSelectedIndex(paperIndex("Legal"));
            new ApplyListener(d).actionPerformed(null);
            assertEquals(1008, d.getPaperHeight(), 0.01);
            assertEquals("na-legal", d.getPaperMedia());
            // Cancel undoes even applied changes, back to the values the dialog opened with.
            new CancelListener(d).actionPerformed(null);
        });
        assertEquals(height, d.getPaperHeight(), 0.01);
    }

    @Test
    public void aStoredPaperPastTheListOpensOnTheFirstPaper() throws Exception {
        // 99 is past the end of the paper list, so open falls back to the first paper, and
        // applying stores index 0.
        PrefStore.setSetting("page.paperIndex", "99");
        final PageSetupDialog d = new PageSetupDialog();
        edt(() -> {
            d.open(AppContext.mainFrame);
            assertEquals(0, d.paperCombo.getSelectedIndex());
            new ApplyListener(d).actionPerformed(null);
        });
        assertEquals("0", PrefStore.getSetting("page.paperIndex"));
    }

    /* fit to N pages: the view is scaled down until it takes N pages across (or down) */
    @Test
    public void fitToPagesWideOrTall() throws Exception {
        final PageSetupDialog d = new PageSetupDialog();
        edt(() -> {
            d.open(AppContext.mainFrame);
            d.paperCombo.setSelectedIndex(paperIndex("Letter"));
            d.portraitButton.setSelected(true);
            margins(d, "0.5");
            d.headersCheck.setSelected(false);
            // Mode 0 fits one page across, so a 3000-point-wide component is scaled down to a
            // single page.
            d.fitButton.setSelected(true);
            d.fitField.setText("1");
            d.fitModeCombo.setSelectedIndex(0);
            new ApplyListener(d).actionPerformed(null);
        });
        JLabel wide = new JLabel();
        wide.setPreferredSize(new Dimension(3000, 300));
        // The page count follows from the component's preferred size under the settings just
        // applied.
        assertEquals(1, new PrintPreview.Pages(wide).getNumberOfPages());
        edt(() -> {
            d.open(AppContext.mainFrame);
            d.fitField.setText("2");
            // Mode 1 fits down instead, giving 2 pages for a 5000-point-tall component.
            d.fitModeCombo.setSelectedIndex(1);
            new ApplyListener(d).actionPerformed(null);
        });
        JLabel tall = new JLabel();
        tall.setPreferredSize(new Dimension(300, 5000));
        assertEquals(2, new PrintPreview.Pages(tall).getNumberOfPages());
        edt(() -> {
            d.open(AppContext.mainFrame);
            // Selecting scale replaces fitting; at 100% a Letter page less two half-inch margins
            // is 10 × 72 = 720 points tall, and 5000 / 720 ≈ 6.9 rounds up to 7 pages.
            d.scaleButton.setSelected(true);
            d.scaleField.setText("100");
            new ApplyListener(d).actionPerformed(null);
        });
        // 5000 points down in pages of 10 inches, 300 across in one
        assertEquals(7, new PrintPreview.Pages(tall).getNumberOfPages());
    }

    @Test
    public void theMenuAndThePreviewOpenTheOnePageSetup() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.setVisible(false);  // the other tests' page setups
            }
            ParentWindow main = AppContext.mainFrame;
            // The first menu is searched for the item with the page setup text; getItem returns
            // null for separators, hence the null check.
            JMenu file = main.getJMenuBar().getMenu(0);
            for (int i = 0; i < file.getItemCount(); i++) {
                if (file.getItem(i) != null && file.getItem(i).getText().equals(MessageUtil.getMessage("menu.pageSetup"))) {
                    file.getItem(i).doClick();
                }
            }
            // The preview's own setup button is clicked too, after the menu item.
            main.showPrintPreview();
            setupButton(AppContext.previewWindow.getContentPane()).doClick();
            // Both routes must leave exactly one visible page setup frame, which is then dismissed
            // through main.pageSetup.
            int shown = 0;
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JFrame
                        && ((JFrame) w).getTitle().equals(MessageUtil.getMessage("pageSetup.title"))) {
                    shown++;
                }
            }
            assertEquals(1, shown);
            new CancelListener(main.pageSetup).actionPerformed(null);
            AppContext.previewWindow.setVisible(false);
        });
    }

    /**
     * Depth-first search for the button with the preview setup text; a button with other text is
     * still searched as a container, and null means none was found.
     */
    private static AbstractButton setupButton(Container c) {
        for (Component child : c.getComponents()) {
            AbstractButton found = child instanceof AbstractButton
                    && ((AbstractButton) child).getText().equals(MessageUtil.getMessage("preview.setup"))
                    ? (AbstractButton) child : child instanceof Container ? setupButton((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
