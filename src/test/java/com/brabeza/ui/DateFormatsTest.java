/*
 * Tests DateFormats against the settings in PrefStore on one fixed day and time: the preset list
 * per order and separator, recognition of a saved pattern, and the default format. restore puts
 * the slash separator, dmy order and its pattern back after each test and rebuilds the formats.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import com.brabeza.DateFormatKind;
import com.brabeza.DateOrder;

public class DateFormatsTest {

    static {
        // Makes sure the home folder exists before any test touches the settings.
        new File(System.getProperty("user.home")).mkdirs();
    }

    private final Date day = new GregorianCalendar(2024, Calendar.MARCH, 7, 14, 5).getTime();

    @After
    public void restore() {
        PrefStore.setSetting("date.separator", "/");
        PrefStore.setSetting("date.order", "dmy");
        PrefStore.setSetting("date.pattern", "dd/MM/yy");
        // Rebuilds the formats after the settings are reset, so that the next test starts from the
        // restored ones.
        DateFormats.refreshFormats();
    }

    @Test
    public void presetsAreListedUnderTheirKindAndFollowTheSeparator() {
        PrefStore.getSetting("date.separator");
        PrefStore.setSetting("date.separator", "-");
        Vector<String> all = DateFormats.formatAll(day, "dmy");
        // formatAll gives one string per DateFormatKind, indexed by the kind's value.
        assertEquals(DateFormatKind.values().length, all.size());
        assertEquals("07-03-24", all.get(DateFormatKind.DD_MM_YY.getValue()));
        assertEquals("07-03-2024", all.get(DateFormatKind.DD_MM_YYYY.getValue()));
        assertEquals("2024-03-07", all.get(DateFormatKind.YYYY_MM_DD.getValue()));
        // With the mdy order, the month comes before the day in the same preset: 03-07-24.
        assertEquals("Thu 03-07-24 14:05", DateFormats.formatAll(day, "mdy")
                .get(DateFormatKind.EEE_DD_MM_YY_HH_MM.getValue()));
    }

    @Test
    public void findFormatKindReadsTheSavedPattern() {
        PrefStore.getSetting("date.pattern");
        PrefStore.setSetting("date.pattern", "yyyy/MM/dd");
        assertEquals(DateFormatKind.YYYY_MM_DD.getValue(), DateFormats.findFormatKind());
        PrefStore.setSetting("date.pattern", "MM/dd/yy");
        // A month-first pattern is recognised as the same kind as its day-first form.
        assertEquals(DateFormatKind.DD_MM_YY.getValue(), DateFormats.findFormatKind());
        PrefStore.setSetting("date.pattern", "no pattern");
        // A pattern that matches no preset gives -1.
        assertEquals(-1, DateFormats.findFormatKind());
    }

    @Test
    public void defaultFormatFollowsTheOrderSetting() {
        assertEquals("07/03/24", DateFormats.formatDefault(day));
        PrefStore.setSetting("date.order", "mdy");
        assertEquals("03/07/24", DateFormats.formatDefault(day));
        assertEquals(DateOrder.YMD, DateFormats.orderFor("ymd"));
    }
}
