/*
 * Drives the entry panel on a project of one activity, pressing its radio buttons and buttons
 * found by walking the component tree. Each entry follows the same order: pick a kind, apply, type
 * a date, pick a choice, fill the amount, apply again. Every test then reads the result back from
 * the activity. Tests of invalid input check that every value set up is left untouched, and two
 * tests call EntryRequest.apply directly.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.Amount;
import com.brabeza.Event;
import com.brabeza.TreeNode;
import com.brabeza.Unit;

public class EntryPanelTest {
    private EntryPanel panel;
    private TreeNode dig;

    private static Date june(int day) {
        return new GregorianCalendar(2024, Calendar.JUNE, day).getTime();
    }

    private static String text(String key) {
        return MessageUtil.getMessage(key);
    }

    // Dig: Mon 3 - Fri 7 June 2024, 0% complete, no cost; the panel shows it
    @Before
    public void setUp() throws Exception {
        Event event = TestProject.open("<activity uid='1' name='Dig' start='2024-06-03' finish='2024-06-07'/>");
        dig = event.getNode(1);
        AppContext.setEvent(event);
        // Clearing the entry context makes each test start with marking off, which the marking
        // test depends on.
        EntryContext.set("");
        panel = new EntryPanel(new Dimension(675, 220), BoxLayout.Y_AXIS, 5);
        EntryPanel.showActivity(dig);
    }

    private <T extends Component> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(panel, type, found);
        return found;
    }

    /**
     * Collects matching components depth-first, including those nested in inner containers, in the
     * order the tree holds them.
     */
    private static <T extends Component> void collect(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    /** Selects the radio button with the given text, or clicks the button of the given command. */
    private void press(String label) {
        // The first button, in tree order, whose text or action command equals the label is
        // clicked.
        for (AbstractButton b : all(AbstractButton.class)) {
            if (label.equals(b.getText()) || label.equals(b.getActionCommand())) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private JTextField field(Class<? extends JTextField> type, int index) {
        return all(type).get(index);
    }

    /** Opens the form of the given kind, types the date and picks the choice. */
    private void form(String kind, Date date, String choice) {
        press(text(kind));
        press(text("entry.apply"));
        // A null date leaves the date field empty.
        field(DateField.class, 0).setText(date == null ? "" : DateFormats.formatDefault(date));
        press(text(choice));
    }

    /**
     * Compares the activity with the values given in setUp.
     */
    private void assertUnchanged() {
        assertEquals(june(3), dig.getValue(TreeNode.START));
        assertEquals(june(7), dig.getValue(TreeNode.FINISH));
        assertEquals(0, dig.getValue(TreeNode.PERCENT));
        assertEquals(0.0, (Double) dig.getValue(TreeNode.COST), 0.001);
    }

    @Test
    public void planWithDurationSetsStartAndFinishAndGoesBackToTheChoice() {
        form("entry.kind.plan", june(10), "entry.duration");
        field(NumberField.class, 0).setText("2");
        all(JComboBox.class).get(0).setSelectedIndex(2); // weeks
        press(text("entry.apply"));
        assertEquals(june(10), dig.getValue(TreeNode.START));
        // Two weeks are 14 days counting the start day, so a start on the 10th finishes on the
        // 23rd.
        assertEquals(june(23), dig.getValue(TreeNode.FINISH));
        assertEquals(3, all(javax.swing.JRadioButton.class).size()); // back at the three kinds
    }

    @Test
    public void planWithFinishDate() {
        form("entry.kind.plan", june(4), "entry.finish");
        field(NumberField.class, 1).setText(DateFormats.formatDefault(june(12)));
        press(text("entry.apply"));
        assertEquals(june(4), dig.getValue(TreeNode.START));
        assertEquals(june(12), dig.getValue(TreeNode.FINISH));
    }

    @Test
    public void progressSetsPercentAndMarksWhenToggled() {
        form("entry.kind.progress", june(4), "entry.complete");
        field(NumberField.class, 0).setText("40");
        // Pressing the toggle switches marking on and relabels the button. Applying then marks the
        // activity and clears the context again.
        press(text("entry.mark.off"));
        boolean shown = false;
        for (AbstractButton b : all(AbstractButton.class)) {
            shown |= text("entry.mark.on").equals(b.getText());
        }
        assertTrue(shown);
        press(text("entry.apply"));
        assertEquals(june(4), dig.getValue(TreeNode.START));
        assertEquals(40, dig.getValue(TreeNode.PERCENT));
        assertEquals(Boolean.TRUE, dig.getProperty(TreeNode.MARKED));
        assertEquals("", EntryContext.get());
    }

    @Test
    public void progressCostIsTheRateOverTheDuration() {
        form("entry.kind.progress", june(3), "entry.cost");
        field(NumberField.class, 1).setText("100");
        all(JComboBox.class).get(0).setSelectedIndex(2); // per week: 5 of 7 days
        press(text("entry.apply"));
        // 100 a week over Dig's five days gives 100 × 5 / 7, about 71.43.
        assertEquals(500.0 / 7, (Double) dig.getValue(TreeNode.COST), 0.001);
    }

    @Test
    public void costCountsEveryDayAcrossTheSpringClockChange() {
        // The default zone is restored in finally, so the zone change cannot leak into other
        // tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            EntryRequest request = new EntryRequest(); // Fri 29 March to Tue 2 April 2024: clocks go forward on the 31st
            request.setStartDate(new GregorianCalendar(2024, Calendar.MARCH, 29).getTime());
            request.setEndDate(new GregorianCalendar(2024, Calendar.APRIL, 2).getTime());
            request.setCostPerUnit(new Amount(100, Unit.getInstance(1), AppContext.getEvent()));
            // An empty answer from apply means it raised no errors. The expected 500 is five times
            // the rate, one for each calendar day from start to end, including the short day of
            // the clock change.
            assertEquals(0, request.apply(dig).size());
            assertEquals(500.0, (Double) dig.getValue(TreeNode.COST), 0.001);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void doneSetsFinishAndFullCompletion() {
        form("entry.kind.done", june(5), "entry.finishedOn");
        field(DateField.class, 1).setText(DateFormats.formatDefault(june(14)));
        press(text("entry.apply"));
        assertEquals(june(5), dig.getValue(TreeNode.START));
        assertEquals(june(14), dig.getValue(TreeNode.FINISH));
        assertEquals(100, dig.getValue(TreeNode.PERCENT));
    }

    @Test
    public void emptyOrBadDateChangesNothing() {
        // Both an empty date and a malformed date are refused, and the activity keeps its values.
        form("entry.kind.plan", null, "entry.duration");
        field(NumberField.class, 0).setText("2");
        press(text("entry.apply"));
        assertUnchanged();
        field(DateField.class, 0).setText("31/31/31x");
        press(text("entry.apply"));
        assertUnchanged();
        assertTrue(all(DateField.class).size() > 0); // the form stays open
    }

    @Test
    public void emptyAmountOrNoChoiceChangesNothing() {
        form("entry.kind.progress", june(4), "entry.complete");
        press(text("entry.apply"));
        assertUnchanged();
        // After the reset the form is opened again with a date but no choice, and applying it
        // changes nothing.
        press(text("entry.reset"));
        press(text("entry.kind.done"));
        press(text("entry.apply"));
        field(DateField.class, 0).setText(DateFormats.formatDefault(june(4)));
        press(text("entry.apply"));
        assertUnchanged();
    }

    @Test
    public void finishBeforeStartIsAnErrorAndChangesNothing() {
        // Only a start date after Dig's finish is given; apply reports one error and leaves the
        // activity as it was.
        EntryRequest request = new EntryRequest();
        request.setStartDate(june(9));
        request.setPercentComplete(30);
        assertEquals(1, request.apply(dig).size());
        assertUnchanged();
    }
}
