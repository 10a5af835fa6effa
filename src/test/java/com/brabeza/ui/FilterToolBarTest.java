/*
 * Exercises the filter toolbar against the sample project, which is opened once for the class. It
 * checks that date options turn a reference day into a labelled date range, that dialogs accept
 * typed dates, that the lists follow the project, and that a filter reaches a session server over
 * HTTPS. Expected texts use the format from DateFormats.createDefaultFormat, so each test compares
 * whole strings. A modal dialog is answered by a timer that is armed before the call that opens
 * it. The host records each filterChanged call, so tests can check what was handed on.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Test;

public class FilterToolBarTest {
    /**
     * Set once in openSample, and every expected date is formatted with it, so range depends on
     * the class setup having run.
     */
    private static SimpleDateFormat format;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and gains
     * one entry, the reset flag, per filterChanged call.
     */
    private final List<Boolean> changes = new ArrayList<Boolean>();
    private final FilterHost host = new FilterHost() {
        public void filterChanged(boolean reset, FilterToolBar toolbar) {
            changes.add(reset);
        }
    };

    @BeforeClass
    public static void openSample() throws Exception {
        // The sample is found on the test classpath and turned into a file path; if it fails to
        // open, the class fails before any test runs.
        assertTrue(AppContext.open(new File(FilterToolBarTest.class.getResource("/sample.xml").toURI()).getPath()));
        format = DateFormats.createDefaultFormat();
    }

    /**
     * With true the toolbar gets a refresher reporting 2 levels, which is what the level list
     * becomes after onActivitiesChanged; with false it is built through the boolean constructor,
     * whose date list holds 23 entries.
     */
    private FilterToolBar toolbar(boolean visible) {
        return visible ? new FilterToolBar("filter", host, new Refresher() {
            public int getLevelCount() {
                return 2;
            }
        }) : new FilterToolBar("filter", host, false);
    }

    /**
     * GregorianCalendar counts months from 0, so the month is shifted down; at(2024, 3, 20) is 20
     * March 2024 at 10:30.
     */
    private static GregorianCalendar at(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day, 10, 30);
    }

    /**
     * Builds the text shown for a range: the label, then the two dates joined by " - ", e.g. Start
     * with 18 and 24 March 2024.
     */
    private static String range(String label, int[] from, int[] to) {
        return label + " " + format.format(at(from[0], from[1], from[2]).getTime()) + " - "
                + format.format(at(to[0], to[1], to[2]).getTime());
    }

    /**
     * The date choice is third of the five selections, in the order status, type, date, level,
     * resource.
     */
    private static String date(FilterToolBar bar) {
        return bar.getSelections().get(FilterColumn.DATE.ordinal());
    }

    /** Fills the fields of the next modal dialog with the texts, then presses its default button. */
    private static void answer(final String... texts) {
        // The timer fires on the event thread every 100 ms, and a modal dialog keeps dispatching
        // events while it blocks, so the timer can answer a dialog that applyDateFilter is waiting
        // in; that is why answer is called before the option that opens it.
        final Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Fields are gathered depth first in component order, and the texts fill the
                    // first ones in that order; more texts than fields would throw on the event
                    // thread.
                    List<JTextField> fields = new ArrayList<JTextField>();
                    collect(w, fields);
                    for (int i = 0; i < texts.length; i++) {
                        fields.get(i).setText(texts[i]);
                    }
                    // Stopped before the click, so it cannot fire again while this dialog closes.
                    timer.stop();
                    ((JDialog) w).getRootPane().getDefaultButton().doClick();
                    return;
                }
            }
        });
        timer.start();
    }

    /**
     * A JTextField is itself a Container, so testing for it first keeps the walk out of the
     * field's own children.
     */
    private static void collect(Component c, List<JTextField> fields) {
        if (c instanceof JTextField) {
            fields.add((JTextField) c);
        } else if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, fields);
            }
        }
    }

    @Test
    public void eachDateOptionShowsTheRangeItComputed() {
        FilterToolBar bar = toolbar(true);
        // 20 March 2024 is a Wednesday, so its week runs from Monday the 18th to Sunday the 24th.
        int[] mon = { 2024, 3, 18 }, wed = { 2024, 3, 20 }, sun = { 2024, 3, 24 };
        bar.applyDateFilter(FilterToolBar.activeTodayOption, at(2024, 3, 20));
        assertEquals(range("Active", wed, wed), date(bar));
        bar.applyDateFilter(FilterToolBar.startWeekOption, at(2024, 3, 20));
        assertEquals(range("Start", mon, sun), date(bar));
        bar.applyDateFilter(FilterToolBar.finishWeekOption, at(2024, 3, 20));
        assertEquals(range("Finish", mon, sun), date(bar));
        // 2024 is a leap year, so any February day gives a month ending on the 29th.
        bar.applyDateFilter(FilterToolBar.finishMonthOption, at(2024, 2, 10));
        assertEquals(range("Finish", new int[] { 2024, 2, 1 }, new int[] { 2024, 2, 29 }), date(bar));
        // With no range to show, the selection is the option's own text.
        bar.applyDateFilter(FilterToolBar.allDates, null);
        assertEquals(FilterToolBar.allDates, date(bar));
        // The default pattern plus hours and minutes, so the start of the last-24-hours range can
        // be checked to the minute.
        SimpleDateFormat withTime = new SimpleDateFormat(format.toPattern() + " HH:mm");
        Date now = new Date();
        bar.applyDateFilter(FilterToolBar.last24HoursOption, null);
        // 86,400,000 ms is 24 × 60 × 60 × 1000; only the start is compared, and the whole
        // selection is the failure message.
        assertTrue(date(bar), date(bar).startsWith("Active " + withTime.format(new Date(now.getTime() - 86400000L))));
        assertTrue(changes.isEmpty()); // no session: nothing is handed on
    }

    @Test
    public void theHiddenOptionsCoverTheQuarterAndTheYear() {
        FilterToolBar bar = toolbar(false);
        // Includes the quarter and year options used below.
        assertEquals(23, bar.getDateCombo().getItemCount());
        // 15 May falls in the second quarter, April 1 to June 30.
        bar.applyDateFilter(FilterToolBar.startQuarterOption, at(2024, 5, 15));
        assertEquals(range("Start", new int[] { 2024, 4, 1 }, new int[] { 2024, 6, 30 }), date(bar));
        // The last day of the year still lands in the fourth quarter, October 1 to December 31.
        bar.applyDateFilter(FilterToolBar.activeQuarterOption, at(2024, 12, 31));
        assertEquals(range("Active", new int[] { 2024, 10, 1 }, new int[] { 2024, 12, 31 }), date(bar));
        bar.applyDateFilter(FilterToolBar.startYearOption, at(2024, 5, 15));
        assertEquals(range("Start", new int[] { 2024, 1, 1 }, new int[] { 2024, 12, 31 }), date(bar));
    }

    @Test
    public void theCustomDateDialogTakesADateAndKeepsTheSelectionOnABadOne() {
        FilterToolBar bar = toolbar(true);
        // A known selection first, so the two refused answers below can be checked against it.
        bar.applyDateFilter(FilterToolBar.startWeekOption, at(2024, 3, 20));
        String before = date(bar);
        // An empty answer is refused, and the week range stays selected.
        answer("");
        bar.applyDateFilter(FilterToolBar.customDateOption, null);
        assertEquals(before, date(bar));
        answer("no date");
        bar.applyDateFilter(FilterToolBar.customDateOption, null);
        assertEquals(before, date(bar));
        int[] day = { 2024, 3, 26 };
        // A valid date becomes a one-day Active range, 26 March to 26 March.
        answer(format.format(at(2024, 3, 26).getTime()));
        bar.applyDateFilter(FilterToolBar.customDateOption, null);
        assertEquals(range("Active", day, day), date(bar));
    }

    @Test
    public void theDateRangeDialogTakesTwoDates() {
        FilterToolBar bar = toolbar(true);
        // Both fields are filled in order, start then finish, giving a Start range from 18 to 22
        // March.
        answer(format.format(at(2024, 3, 18).getTime()), format.format(at(2024, 3, 22).getTime()));
        bar.applyDateFilter(FilterToolBar.customRangeOption, null);
        assertEquals(range("Start", new int[] { 2024, 3, 18 }, new int[] { 2024, 3, 22 }), date(bar));
    }

    @Test
    public void theListsFollowTheProjectAndTheirEntriesBecomeSelections() {
        FilterToolBar bar = toolbar(true);
        // Three levels give the two fixed entries plus 1, 2 and 3.
        bar.setLevelCount(3);
        assertEquals(Arrays.asList("Any level", "Lowest level", "1", "2", "3"), items(bar.getLevelCombo()));
        assertEquals(Arrays.asList("Any resource", "Anna Berg", "Carl Dahl", "Virtual Movers"),
                items(bar.getResourceCombo()));
        // After activities change, the level list is rebuilt from the refresher: its 2 levels plus
        // the two fixed entries make 4.
        bar.onActivitiesChanged(null, Arrays.asList(AppContext.getEvent().getNode(1)));
        assertEquals(4, bar.getLevelCombo().getItemCount()); // the refresher's 2 levels
        bar.getResourceCombo().setSelectedItem("Virtual Movers");
        bar.getStatusCombo().setSelectedItem("Completed");
        bar.getLevelCombo().setSelectedItem("2");
        // Lists left untouched keep their first entries.
        assertEquals(Arrays.asList("Completed", "All types", "All dates", "2", "Virtual Movers"), bar.getSelections());
        // Any entry other than the first makes the filter non-default.
        assertFalse(bar.getFilter().isDefault());
        bar.captureSelections();
        assertEquals(Arrays.asList("Completed", "All types", "All dates", "2", "Virtual Movers"), bar.getSelections());
    }

    private static List<Object> items(JComboBox combo) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        return items;
    }

    @Test
    public void clearFilterPutsEveryListBackToItsFirstEntry() {
        FilterToolBar bar = toolbar(true);
        bar.setLevelCount(3);
        bar.getStatusCombo().setSelectedItem("Completed");
        bar.getTypeCombo().setSelectedItem("Fixed work");
        bar.getDateCombo().setSelectedItem("Starting this week");
        bar.getLevelCombo().setSelectedItem("3");
        bar.getResourceCombo().setSelectedItem("Carl Dahl");
        // The action is run directly with a null event.
        new ClearFilterAction(bar, "Clear").actionPerformed(null);
        assertEquals(Arrays.asList("All statuses", "All types", "All dates", "Any level", "Any resource"), bar.getSelections());
        for (JComboBox combo : Arrays.asList(bar.getStatusCombo(), bar.getTypeCombo(), bar.getDateCombo(),
                bar.getLevelCombo(), bar.getResourceCombo())) {
            assertEquals(0, combo.getSelectedIndex());
        }
    }

    @Test
    public void setFilterShowsAFilterAndANoneFilterClearsIt() {
        FilterToolBar bar = toolbar(true);
        bar.setLevelCount(3);
        List<String> chosen = Arrays.asList("Late", "Fixed work", "All dates", "3", "Carl Dahl");
        // A named filter pushes its five values into the lists in the same order that
        // getSelections reads them.
        bar.setFilter(new LogFilter("mine", chosen));
        assertEquals("Fixed work", bar.getTypeCombo().getSelectedItem());
        assertEquals("3", bar.getLevelCombo().getSelectedItem());
        // Feeding the toolbar its own filter must give back the same five values.
        bar.setFilter(bar.getFilter());
        assertEquals(chosen, bar.getSelections());
        // A filter named (none) counts as the default whatever its values, and the lists return to
        // their first entries.
        bar.setFilter(new LogFilter("(none)", chosen));
        assertTrue(bar.getFilter().isDefault());
        assertEquals(FilterToolBar.allStatuses, bar.getStatusCombo().getSelectedItem());
    }

    @Test
    public void submitHandsTheFilterToTheSessionsServer() throws Exception {
        // Binding port 0 lets the system pick a free port, which is released at once for the
        // server process to take.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File keys = new File(Files.createTempDirectory("keys").toFile(), "server.p12");
        // Runs the server as a single-file Java source program, given the port and the key store
        // path read back below; inheritIO sends its output to the test log.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/filter-server/FilterServer.java", String.valueOf(port), keys.getPath()).inheritIO().start();
        // Saved so finally can put the setting back for later tests.
        String old = PrefStore.getSetting("account.server");
        try {
            // The key store is read only once the port answers.
            waitFor(port);
            trust(keys);
            // From here the app talks to the local server, and the session id it gets is the key
            // under which the server files the filter.
            PrefStore.setSetting("account.server", "localhost:" + port);
            assertTrue(AppContext.isConnected());
            String id = AppSession.getInstance().getConnection().getId();
            LogFilter filter = new LogFilter("mine", Arrays.asList("Late", "All types", "All dates", "2", "Anna Berg"));
            AppContext.submit(new FilterRequest(id, filter));
            // The server returns the filter name followed by the five values, each on its own
            // line.
            try (InputStream in = new URL("https://localhost:" + port + "/filter?session=" + id).openStream()) {
                assertEquals("mine\nLate\nAll types\nAll dates\n2\nAnna Berg\n", new String(in.readAllBytes(), "UTF-8"));
            }
            // With the server stopped and waited for, the next submit fails, and that failure must
            // drop the session's connection.
            server.destroy();
            server.waitFor();
            AppContext.submit(new FilterRequest(id, filter));
            assertNull(AppSession.getInstance().getConnection()); // a failure closes the session
        } finally {
            // Destroying again covers a failure before the first destroy; the setting is restored
            // either way.
            server.destroy();
            PrefStore.setSetting("account.server", old);
        }
    }

    /** Trusts the stand-in's self-signed certificate, as -Djavax.net.ssl.trustStore would. */
    private static void trust(File keys) throws Exception {
        // Builds a trust store from the server's PKCS12 file and makes it the default for every
        // HttpsURLConnection in this JVM, which covers the openStream above.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    private static void waitFor(int port) throws InterruptedException {
        // Polls up to 200 times, 100 ms apart (about 20 seconds), and returns at the first
        // connection; if none succeeds it returns anyway, and the steps after it fail.
        for (int i = 0; i < 200; i++) {
            try (Socket s = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }
}
