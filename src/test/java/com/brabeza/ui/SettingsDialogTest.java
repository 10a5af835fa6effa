/*
 * Tests the settings dialog by driving its controls, read by reflection from its static fields,
 * and then checking what the preference store holds. Each test goes through showWhile, which arms
 * a timer, shows the modal dialog on the event thread at a given page and runs the steps once it
 * is showing. A result code of 1 is read as OK, 2 as cancel and 0 as still open. Failures inside
 * the steps are carried back to the test thread and rethrown once the dialog has closed.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

import com.brabeza.DateFormatKind;

public class SettingsDialogTest {

    static {
        // Made first because the tests save settings through the store.
        new File(System.getProperty("user.home")).mkdirs();
    }

    /**
     * Reads a static field of the dialog by name, private ones included.
     */
    private static Object field(String name) throws Exception {
        Field f = SettingsDialog.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Lets the timer's listener read the instance, since its lambda cannot throw checked
     * exceptions.
     */
    private static Object instance() {
        try {
            return field("instance");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends the command straight to actionPerformed, so the command passed must be the button's
     * text in the current messages.
     */
    private static void click(String command) throws Exception {
        SettingsDialog dialog = (SettingsDialog) field("instance");
        dialog.actionPerformed(new java.awt.event.ActionEvent(dialog, 0, command));
    }

    /**
     * Runs the steps once the modal dialog is up. The dialog is shown from the event thread, as the menu
     * shows it, so that the steps run inside its modal loop (shown from another thread, a step could run
     * before that loop starts, and a message box closed by a step would then wait for it for ever).
     */
    private static void showWhile(int page, final Step steps) throws Exception {
        // One slot for a failure raised on the event thread, read back after show returns.
        final Throwable[] failed = new Throwable[1];
        Timer t = new Timer(100, null);
        t.addActionListener(e -> {
            JDialog dialog = (JDialog) SettingsDialogTest.instance();
            // Ticks do nothing until show has built and displayed the instance.
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            t.stop();
            try {
                steps.run();
            } catch (Throwable ex) {
                failed[0] = ex;
            } finally {
                // An open result becomes cancel, and every showing window is hidden, any message
                // box a step left up included, so the modal show returns.
                if (SettingsDialog.resultCode == 0) {
                    SettingsDialog.resultCode = 2;
                }
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        w.setVisible(false);
                    }
                }
            }
        });
        t.start();
        // Returns only when the modal show has returned, after the finally block hid the dialog.
        SwingUtilities.invokeAndWait(() -> SettingsDialog.show(null, page));
        // Assertion failures are Errors and are rethrown unchanged; other failures are rethrown as
        // the Exception they were.
        if (failed[0] instanceof Error) {
            throw (Error) failed[0];
        }
        if (failed[0] != null) {
            throw (Exception) failed[0];
        }
    }

    interface Step {
        void run() throws Exception;
    }

    @Test
    public void okSavesEveryPageAndTheValuesShowAgain() throws Exception {
        // Changes controls on several pages while page 0 is shown, then presses OK; each change is
        // expected under its own key.
        showWhile(0, () -> {
            ((AbstractButton) field("reverseCheck")).setSelected(true);
            ((AbstractButton) field("folderRadio")).doClick();
            ((AbstractButton) field("yearRadio")).doClick();
            ((JComboBox) field("separatorCombo")).setSelectedItem(".");
            ((JComboBox) field("dateStyleCombo")).setSelectedIndex(DateFormatKind.DD_MM_YYYY.getValue());
            ((JTextField) field("userField")).setText("someone");
            click(MessageUtil.getMessage("settings.ok"));
            assertEquals(1, SettingsDialog.resultCode);
        });
        assertEquals("true", PrefStore.getSetting("general.reverse"));
        assertEquals(MessageUtil.getMessage("settings.security.folders"), PrefStore.getSetting("security.linkMode"));
        // The year radio stores the order as ymd; the day-month-year style with a dot gives the
        // pattern dd.MM.yyyy.
        assertEquals("ymd", PrefStore.getSetting("date.order"));
        assertEquals(".", PrefStore.getSetting("date.separator"));
        assertEquals("dd.MM.yyyy", PrefStore.getSetting("date.pattern"));
        assertEquals("someone", PrefStore.getSetting("account.user"));
        // Reopening checks that the saved values are loaded back into the controls.
        showWhile(2, () -> {
            assertTrue(((AbstractButton) field("yearRadio")).isSelected());
            assertEquals(".", ((JComboBox) field("separatorCombo")).getSelectedItem());
            assertEquals(DateFormatKind.DD_MM_YYYY.getValue(), ((JComboBox) field("dateStyleCombo")).getSelectedIndex());
            click(MessageUtil.getMessage("settings.cancel"));
        });
    }

    @Test
    public void closingTheWindowCancelsTheSeparatorAndTheDialogOpensAgain() throws Exception {
        // A known separator lets the test tell that the change inside the dialog was undone.
        PrefStore.setSetting("date.separator", "/");
        showWhile(2, () -> {
            ((JComboBox) field("separatorCombo")).setSelectedItem("-");
            // Choosing a separator is expected to rebuild the style list at once.
            assertTrue(((String) ((JComboBox) field("dateStyleCombo")).getItemAt(0)).contains("-"));
            JDialog dialog = (JDialog) field("instance");
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            assertEquals(2, SettingsDialog.resultCode);
        });
        assertEquals("/", PrefStore.getSetting("date.separator"));
        // The default date format must also still use the old separator.
        assertTrue(DateFormats.formatDefault(new Date()).contains("/"));
        // Checks the dialog can be shown again after its close box was used.
        showWhile(0, () -> assertTrue(((JDialog) field("instance")).isVisible()));
    }

    @Test
    public void numberFieldsTakeOnlyDigitsAndAnEmptyKeepIsOne() throws Exception {
        showWhile(0, () -> {
            JTextField keep = (JTextField) field("keepField");
            String shown = keep.getText();
            // Typed text goes through replaceSelection; a letter must leave the field unchanged,
            // as it takes digits only.
            keep.replaceSelection("x");
            assertEquals(shown, keep.getText());
            // An empty keep field is expected to be saved as 1.
            keep.setText("");
            click(MessageUtil.getMessage("settings.ok"));
            assertEquals(1, SettingsDialog.resultCode);
        });
        assertEquals("1", PrefStore.getSetting("general.keep"));
    }

    @Test
    public void accountPageRefusesAShortUserAndCancelSavesNothing() throws Exception {
        PrefStore.getSetting("account.user");
        // The user is cleared so a refused entry shows as an unchanged blank.
        PrefStore.setSetting("account.user", "");
        showWhile(3, () -> {
            ((JTextField) field("userField")).setText("abc");
            ((JTextField) field("pathField")).setText("/plans");
            // A three-letter user is expected to be refused: the dialog stays visible and the
            // result stays 0.
            click(MessageUtil.getMessage("settings.ok"));
            assertTrue(((JDialog) field("instance")).isVisible());
            assertEquals(0, SettingsDialog.resultCode);
            click(MessageUtil.getMessage("settings.cancel"));
            assertEquals(2, SettingsDialog.resultCode);
        });
        assertEquals("", PrefStore.getSetting("account.user"));
    }

    @Test
    public void resetRestoresTheDefaults() throws Exception {
        PrefStore.getSetting("general.sort");
        PrefStore.setSetting("date.separator", "-");
        PrefStore.setSetting("security.limit", "true");
        showWhile(1, () -> {
            // Reset asks for confirmation in a message box that blocks inside click; this second
            // timer finds a showing dialog holding an option pane and answers yes.
            Timer yes = new Timer(100, null);
            yes.addActionListener(e -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && w instanceof JDialog
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        yes.stop();
                        ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).setValue(JOptionPane.YES_OPTION);
                    }
                }
            });
            yes.start();
            click(MessageUtil.getMessage("settings.reset"));
            assertEquals("/", ((JComboBox) field("separatorCombo")).getSelectedItem());
            assertTrue(!((AbstractButton) field("limitCheck")).isSelected());
            click(MessageUtil.getMessage("settings.cancel"));
        });
        // Although cancel was pressed, the store holds the defaults, so reset is expected to save
        // straight away.
        assertEquals("/", PrefStore.getSetting("date.separator"));
        assertEquals("false", PrefStore.getSetting("security.limit"));
    }
}
