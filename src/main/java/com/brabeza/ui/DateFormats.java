package com.brabeza.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import com.brabeza.DateFormatKind;
import com.brabeza.DateOrder;

/**
 * Date formats with configurable presets, keyed by format kind.
 */
public class DateFormats {

    private static String dateSeparator = "";
    private static HashMap<Integer, FormatSpec> formatMap = new HashMap<Integer, FormatSpec>();

    public static final int KEY_DD_MM_YY_HH_MM = DateFormatKind.DD_MM_YY_HH_MM.getValue();
    public static String dateDMYTime = "";
    public static String dateMDYTime = "";

    public static final int KEY_DD_MM_YY = DateFormatKind.DD_MM_YY.getValue();
    public static String dateDMY = "";
    public static String dateMDY = "";

    public static final int KEY_DD_MMMMM_YYYY_HH_MM = DateFormatKind.DD_MMMMM_YYYY_HH_MM.getValue();
    public static String dateDMMMMMTime = "";
    public static String dateMMMMMDTime = "";

    public static final int KEY_DD_MMMMM_YYYY = DateFormatKind.DD_MMMMM_YYYY.getValue();
    public static String dateDMMMMMY = "";
    public static String dateMMMMMDY = "";

    public static final int KEY_DD_MMM_HH_MM = DateFormatKind.DD_MMM_HH_MM.getValue();
    public static String dateDMMTime = "";
    public static String dateMMDTime = "";

    public static final int KEY_DD_MMM_YY = DateFormatKind.DD_MMM_YY.getValue();
    public static String dateDMMYY = "";
    public static String dateMMMDYY = "";

    public static final int KEY_DD_MMMMM = DateFormatKind.DD_MMMMM.getValue();
    public static String dateDMMMMM = "";
    public static String dateMMMMMD = "";

    public static final int KEY_DD_MMM = DateFormatKind.DD_MMM.getValue();
    public static String dateDMMM = "";
    public static String dateMMMD = "";

    public static final int KEY_EEE_DD_MM_YY_HH_MM = DateFormatKind.EEE_DD_MM_YY_HH_MM.getValue();
    public static String dateEEEDMYTime = "";
    public static String dateEEEMDYTime = "";

    public static final int KEY_EEE_DD_MM_YY = DateFormatKind.EEE_DD_MM_YY.getValue();
    public static String dateEEEDMY = "";
    public static String dateEEEMDY = "";

    public static final int KEY_EEE_DD_MMM_YY = DateFormatKind.EEE_DD_MMM_YY.getValue();
    public static String dateEEEDMMMYY = "";
    public static String dateEEEMMMDYY = "";

    public static final int KEY_EEE_HH_MM = DateFormatKind.EEE_HH_MM.getValue();
    public static String dateEEETime = "";

    public static final int KEY_DD_MM = DateFormatKind.DD_MM.getValue();
    public static String dateDM = "";
    public static String dateMD = "";

    public static final int KEY_DD = DateFormatKind.DD.getValue();
    public static String dateD = "";

    public static final int KEY_HH_MM = DateFormatKind.HH_MM.getValue();
    public static String dateTimeOnly = "";

    public static final int KEY_EEE_DD_MMM = DateFormatKind.EEE_DD_MMM.getValue();
    public static String dateEEEDMM = "";
    public static String dateEEEMMD = "";

    public static final int KEY_EEE_DD_MM = DateFormatKind.EEE_DD_MM.getValue();
    public static String dateEEEDM = "";
    public static String dateEEEMD = "";

    public static final int KEY_EEE_DD = DateFormatKind.EEE_DD.getValue();
    public static String dateEEED = "";

    public static final int KEY_DD_MM_YYYY = DateFormatKind.DD_MM_YYYY.getValue();
    public static String dateDMY4 = "";
    public static String dateMDY4 = "";

    public static final int KEY_YYYY_MM_DD = DateFormatKind.YYYY_MM_DD.getValue();
    public static String dateYMD = "";

    private static final String[] tokens = new String[]{
            xorToString(toXorChars("L6Y\u0001mG%I\u00011")),
            xorToString(toXorChars("L6Y\u0001mX6Y\u0010&Z9")),
            xorToString(toXorChars("E3T")),
            xorToString(toXorChars("L:T")),
            xorToString(toXorChars("Q:I")),
            xorToString(toXorChars("Q.T\u001d")),
            xorToString(toXorChars("e\u001a")),
            xorToString(toXorChars("m\u0012hD'L")),
            xorToString(toXorChars("Q.")),
            xorToString(toXorChars("Q.\r,\u000b\u0012:@")),
            xorToString(toXorChars("L3")),
            xorToString(toXorChars("L6Y\u0001m[2]\u00051I#B\u0016")),
            xorToString(toXorChars("m\u0012hD\u000ee"))
    };
    private static final int defaultKey;

    static {
        // Initialize separator from settings
        dateSeparator = PrefStore.getSetting(tokens[11]);

        // DD-MM-YY-HH-MM format preset
        dateDMYTime = tokens[10] + dateSeparator + tokens[6] + dateSeparator + tokens[9];
        dateMDYTime = tokens[6] + dateSeparator + tokens[10] + dateSeparator + tokens[9];

        // DD-MM-YY format preset
        dateDMY = tokens[10] + dateSeparator + tokens[6] + dateSeparator + tokens[8];
        dateMDY = tokens[6] + dateSeparator + tokens[10] + dateSeparator + tokens[8];

        // DD-MMMMM-YYYY-HH-MM format preset
        dateDMMMMMTime = xorToString(toXorChars("L3\r)\u000ee\u001a`D:Q.TD\u000b`m@\t"));
        dateMMMMMDTime = xorToString(toXorChars("e\u001a`)\u000e\u00083ID:Q.TD\u000b`m@\t"));

        // DD-MMMMM-YYYY format preset
        dateDMMMMMY = xorToString(toXorChars("L3\r)\u000ee\u001a`D:Q.T"));
        dateMMMMMDY = xorToString(toXorChars("e\u001a`)\u000e\u00083ID:Q.T"));

        // DD-MMM-HH-MM format preset
        dateDMMTime = xorToString(toXorChars("L3\r)\u000eewe,yE:"));
        dateMMDTime = xorToString(toXorChars("e\u001a`D'Lwe,yE:"));

        // DD-MMM-YY format preset
        dateDMMYY = xorToString(toXorChars("L3\r)\u000eew\nC:Q"));
        dateMMMDYY = xorToString(toXorChars("e\u001a`D'Lw\nC:Q"));

        // DD-MMMMM format preset
        dateDMMMMM = xorToString(toXorChars("L3\r)\u000ee\u001a`"));
        dateMMMMMD = xorToString(toXorChars("e\u001a`)\u000e\u00083I"));

        // DD-MMM format preset
        dateDMMM = xorToString(toXorChars("L3\r)\u000ee"));
        dateMMMD = xorToString(toXorChars("e\u001a`D'L"));

        // EEE-DD-MM-YY-HH-MM format preset
        dateEEEDMYTime = tokens[7] + dateSeparator + tokens[6] + dateSeparator + tokens[9];
        dateEEEMDYTime = tokens[12] + dateSeparator + tokens[10] + dateSeparator + tokens[9];

        // EEE-DD-MM-YY format preset
        dateEEEDMY = tokens[7] + dateSeparator + tokens[6] + dateSeparator + tokens[8];
        dateEEEMDY = tokens[12] + dateSeparator + tokens[10] + dateSeparator + tokens[8];

        // EEE-DD-MMM-YY format preset
        dateEEEDMMMYY = xorToString(toXorChars("m\u0012hD'Lw`)\u000e\u0008p\n\u001d:"));
        dateEEEMMMDYY = xorToString(toXorChars("m\u0012hD\u000ee\u001a\r\u0000'\u0008p\n\u001d:"));

        // EEE-HH-MM format preset
        dateEEETime = xorToString(toXorChars("m\u0012hD\u000b`m@\t"));

        // DD-MM format preset
        dateDM = tokens[10] + dateSeparator + tokens[6];
        dateMD = tokens[6] + dateSeparator + tokens[10];

        // DD format preset
        dateD = tokens[10];

        // HH-MM format preset
        dateTimeOnly = xorToString(toXorChars("`\u001f\u0017\t."));

        // EEE-DD-MMM format preset
        dateEEEDMM = xorToString(toXorChars("m\u0012hD'Lw`)\u000e"));
        dateEEEMMD = xorToString(toXorChars("m\u0012hD\u000ee\u001a\r\u0000'"));

        // EEE-DD-MM format preset
        dateEEEDM = tokens[7] + dateSeparator + tokens[6];
        dateEEEMD = tokens[12] + dateSeparator + tokens[10];

        // EEE-DD format preset
        dateEEED = tokens[7];

        // DD-MM-YYYY format preset
        dateDMY4 = tokens[10] + dateSeparator + tokens[6] + dateSeparator + tokens[5];
        dateMDY4 = tokens[6] + dateSeparator + tokens[10] + dateSeparator + tokens[5];

        // YYYY-MM-DD format preset
        dateYMD = tokens[5] + dateSeparator + tokens[6] + dateSeparator + tokens[10];

        defaultKey = KEY_DD_MM_YY;

        // Register all format presets
        formatMap.put(KEY_DD_MM_YY_HH_MM, new FormatSpec(dateDMYTime, dateMDYTime, KEY_DD_MM_YY_HH_MM));
        formatMap.put(KEY_DD_MM_YY, new FormatSpec(dateDMY, dateMDY, KEY_DD_MM_YY));
        formatMap.put(KEY_DD_MMMMM_YYYY_HH_MM, new FormatSpec(dateDMMMMMTime, dateMMMMMDTime, KEY_DD_MMMMM_YYYY_HH_MM));
        formatMap.put(KEY_DD_MMMMM_YYYY, new FormatSpec(dateDMMMMMY, dateMMMMMDY, KEY_DD_MMMMM_YYYY));
        formatMap.put(KEY_DD_MMM_HH_MM, new FormatSpec(dateDMMTime, dateMMDTime, KEY_DD_MMM_HH_MM));
        formatMap.put(KEY_DD_MMM_YY, new FormatSpec(dateDMMYY, dateMMMDYY, KEY_DD_MMM_YY));
        formatMap.put(KEY_DD_MMMMM, new FormatSpec(dateDMMMMM, dateMMMMMD, KEY_DD_MMMMM));
        formatMap.put(KEY_DD_MMM, new FormatSpec(dateDMMM, dateMMMD, KEY_DD_MMM));
        formatMap.put(KEY_EEE_DD_MM_YY_HH_MM, new FormatSpec(dateEEEDMYTime, dateEEEMDYTime, KEY_EEE_DD_MM_YY_HH_MM));
        formatMap.put(KEY_EEE_DD_MM_YY, new FormatSpec(dateEEEDMY, dateEEEMDY, KEY_EEE_DD_MM_YY));
        formatMap.put(KEY_EEE_DD_MMM_YY, new FormatSpec(dateEEEDMMMYY, dateEEEMMMDYY, KEY_EEE_DD_MMM_YY));
        formatMap.put(KEY_EEE_HH_MM, new FormatSpec(dateEEETime, dateEEETime, KEY_EEE_HH_MM));
        formatMap.put(KEY_DD_MM, new FormatSpec(dateDM, dateMD, KEY_DD_MM));
        formatMap.put(KEY_DD, new FormatSpec(dateD, dateD, KEY_DD));
        formatMap.put(KEY_HH_MM, new FormatSpec(dateTimeOnly, dateTimeOnly, KEY_HH_MM));
        formatMap.put(KEY_EEE_DD_MMM, new FormatSpec(dateEEEDMM, dateEEEMMD, KEY_EEE_DD_MMM));
        formatMap.put(KEY_EEE_DD_MM, new FormatSpec(dateEEEDM, dateEEEMD, KEY_EEE_DD_MM));
        formatMap.put(KEY_EEE_DD, new FormatSpec(dateEEED, dateEEED, KEY_EEE_DD));
        formatMap.put(KEY_DD_MM_YYYY, new FormatSpec(dateDMY4, dateMDY4, KEY_DD_MM_YYYY));
        formatMap.put(KEY_YYYY_MM_DD, new FormatSpec(dateYMD, dateYMD, KEY_YYYY_MM_DD));
    }

    /** Re-derive the separator-based presets from the current preferences. */
    static void refreshFormats() {
        boolean skip = (PrefStore.dispatchFlag != 0);
        dateSeparator = PrefStore.getSetting(tokens[11]);

        dateDMYTime = tokens[10] + dateSeparator + tokens[6] + dateSeparator + tokens[9];
        dateMDYTime = tokens[6] + dateSeparator + tokens[10] + dateSeparator + tokens[9];
        formatMap.put(KEY_DD_MM_YY_HH_MM, new FormatSpec(dateDMYTime, dateMDYTime, KEY_DD_MM_YY_HH_MM));

        dateDMY = tokens[10] + dateSeparator + tokens[6] + dateSeparator + tokens[8];
        dateMDY = tokens[6] + dateSeparator + tokens[10] + dateSeparator + tokens[8];
        formatMap.put(KEY_DD_MM_YY, new FormatSpec(dateDMY, dateMDY, KEY_DD_MM_YY));

        dateEEEDMYTime = tokens[7] + dateSeparator + tokens[6] + dateSeparator + tokens[9];
        dateEEEMDYTime = tokens[12] + dateSeparator + tokens[10] + dateSeparator + tokens[9];
        formatMap.put(KEY_EEE_DD_MM_YY_HH_MM, new FormatSpec(dateEEEDMYTime, dateEEEMDYTime, KEY_EEE_DD_MM_YY_HH_MM));

        dateEEEDMY = tokens[7] + dateSeparator + tokens[6] + dateSeparator + tokens[8];
        dateEEEMDY = tokens[12] + dateSeparator + tokens[10] + dateSeparator + tokens[8];
        formatMap.put(KEY_EEE_DD_MM_YY, new FormatSpec(dateEEEDMY, dateEEEMDY, KEY_EEE_DD_MM_YY));

        dateDM = tokens[10] + dateSeparator + tokens[6];
        dateMD = tokens[6] + dateSeparator + tokens[10];
        formatMap.put(KEY_DD_MM, new FormatSpec(dateDM, dateMD, KEY_DD_MM));

        dateEEEDM = tokens[7] + dateSeparator + tokens[6];
        dateEEEMD = tokens[12] + dateSeparator + tokens[10];
        formatMap.put(KEY_EEE_DD_MM, new FormatSpec(dateEEEDM, dateEEEMD, KEY_EEE_DD_MM));

        dateDMY4 = tokens[10] + dateSeparator + tokens[6] + dateSeparator + tokens[5];
        dateMDY4 = tokens[6] + dateSeparator + tokens[10] + dateSeparator + tokens[5];
        formatMap.put(KEY_DD_MM_YYYY, new FormatSpec(dateDMY4, dateMDY4, KEY_DD_MM_YYYY));

        dateYMD = tokens[5] + dateSeparator + tokens[6] + dateSeparator + tokens[10];
        formatMap.put(KEY_YYYY_MM_DD, new FormatSpec(dateYMD, dateYMD, KEY_YYYY_MM_DD));

        if (skip) {
            AppContext.reversed = !AppContext.reversed;
        }
    }

    /** Format pattern for the given key and token, or the generic dmy layout if unknown. */
    static String patternFor(int key, String token) {
        FormatSpec spec = formatMap.get(key);
        return null != spec ? spec.pattern(token) : dateDMY;
    }

    /** Every preset rendered against the given instant. */
    static Vector<String> formatAll(Date stamp, String token) {
        boolean skip = (PrefStore.dispatchFlag != 0);
        refreshFormats();
        Vector<String> result = new Vector<String>();
        Iterator<FormatSpec> spec_i = formatMap.values().iterator();
        while (spec_i.hasNext()) {
            FormatSpec spec = spec_i.next();
            if (skip) {
                break;
            }
            result.add(formatWith(stamp, spec, token));
            if (skip) {
                break;
            }
        }
        return result;
    }

    /** Render a moment through the given preset. */
    private static String formatWith(Date stamp, FormatSpec spec, String token) {
        SimpleDateFormat formatter = new SimpleDateFormat(spec.pattern(token));
        return formatter.format(stamp);
    }

    /** Find the preset whose pattern matches the stored settings; -1 if none does. */
    static int findFormatKind() {
        boolean skip = (PrefStore.dispatchFlag != 0);
        int kind = -1;
        String current = PrefStore.getSetting(tokens[1]);
        Iterator<FormatSpec> spec_i = formatMap.values().iterator();
        while (spec_i.hasNext()) {
            FormatSpec spec = spec_i.next();
            boolean stop = current.equals(spec.pattern(tokens[4]));
            if (skip) {
                return stop ? 1 : 0;
            }
            if (stop || current.equals(spec.pattern(tokens[3]))
                    || current.equals(spec.pattern(tokens[2]))) {
                kind = spec.key();
                break;
            } else if (skip) {
                break;
            }
        }
        return kind;
    }

    /** Pattern of the default preset for the given token. */
    static String defaultPattern(String token) {
        return (formatMap.get(defaultKey)).pattern(token);
    }

    public static String formatDateTime(Date stamp) {
        String pattern = PrefStore.getSetting(tokens[1]);
        return new SimpleDateFormat(pattern).format(stamp);
    }

    public static String formatDmy(Date stamp) {
        String token = PrefStore.getSetting(tokens[0]);
        return new SimpleDateFormat(patternFor(KEY_DD_MM_YY, token)).format(stamp);
    }

    public static String formatDayMonth(Date stamp) {
        String token = PrefStore.getSetting(tokens[0]);
        return new SimpleDateFormat(patternFor(KEY_DD_MM, token)).format(stamp);
    }

    public static SimpleDateFormat createDefaultFormat() {
        String token = PrefStore.getSetting(tokens[0]);
        return new SimpleDateFormat(patternFor(KEY_DD_MM_YY, token));
    }

    public static String formatDefault(Date stamp) {
        return (createDefaultFormat()).format(stamp);
    }

    /** Order of day, month, year implied by a pattern. */
    public static DateOrder orderFor(String pattern) {
        if (pattern.equals(tokens[3])) {
            return DateOrder.DMY;
        } else {
            return pattern.equals(tokens[2]) ? DateOrder.MDY : DateOrder.YMD;
        }
    }

    private static char[] toXorChars(String raw) {
        char[] buf = raw.toCharArray();
        // a single-character string gets an extra mask on its only character
        if (buf.length == 1) {
            buf[0] ^= 0x43;
        }
        return buf;
    }

    private static String xorToString(char[] enc) {
        for (int i = 0; i < enc.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 40;
                    break;
                case 1:
                    mask = 87;
                    break;
                case 2:
                    mask = 45;
                    break;
                case 3:
                    mask = 100;
                    break;
                default:
                    mask = 67;
                    break;
            }
            enc[i] = (char) (enc[i] ^ mask);
        }
        return new String(enc).intern();
    }

}
