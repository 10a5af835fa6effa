package com.brabeza.ui;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class MessageUtil {

    public static int flag = 0;
    public static Vector<String> dateSeparators;
    public static final String fileSeparator;


    static {
        dateSeparators = new Vector<>();
        dateSeparators.add("/");
        dateSeparators.add("-");
        dateSeparators.add(".");
        fileSeparator = System.getProperty(decodeChars(toXorChars("LN,\\TYB0X\u0008KS/K")));
    }

    private static final String[] encodedStrings = {
        decodeChars(toXorChars("HH/UTSB3")),
        decodeChars(toXorChars("^U5\\")),
        decodeChars(toXorChars("gN3J\u0013D@`M\u001fRS")),
        decodeChars(toXorChars("\u007fs\u0006\u0014B")),
        decodeChars(toXorChars("\u007fI3L\nZH2M\u001fN\u0007%W\u0019EC)W\u001d\nA/KZ^O%\u0019\u0016KI'L\u001bMB`")),
        decodeChars(toXorChars("GB3J\u001bMB3")),
        decodeChars(toXorChars("k\u00074\\\u0002^\u00074Q\u001f\nW2V\u001dXF-\u0019\u0014OB$JZCT`T\u0013YT)W\u001d\u0010\u0007")),
        decodeChars(toXorChars("HH/UTDH")),
        decodeChars(toXorChars("FN.RTYA")),
        decodeChars(toXorChars("FN.RTLT")),
        decodeChars(toXorChars("FN.RTLA")),
        decodeChars(toXorChars("FN.RTYT"))
    };


    public static String booleanLabel(Boolean obj) {
        return obj.booleanValue() ? getMessage(encodedStrings[0]) : getMessage(encodedStrings[7]);
    }

    public static boolean isKeyword(String str) {
        String lower = str.toLowerCase();
        return lower.equals(getMessage(encodedStrings[0]).toLowerCase()) || lower.equals(encodedStrings[1].toLowerCase());
    }

    public static String getMessage(String key) {
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(encodedStrings[5]);
            String message = bundle.getString(key);

            if (message == null) {
                return "";
            }

            Locale loc = bundle.getLocale();
            if (loc.equals(LocaleSettings.conversionLocale)) {
                try {
                    message = new String(message.getBytes(StandardCharsets.UTF_8), encodedStrings[3]);
                } catch (UnsupportedEncodingException uee) {
                    ErrorLog.log(encodedStrings[4] + loc.getLanguage());
                }
            }

            return message;
        } catch (MissingResourceException mre) {
            JOptionPane.showMessageDialog(null, encodedStrings[6] + mre.getMessage(), encodedStrings[2], JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }

        return "";
    }

    public static int indexOfString(String[] arr, String target) {
        int sflag = MessageUtil.flag;

        if (null != arr && null != target) {
            for (int i = 0; i < arr.length; i++) {

                boolean result = arr[i].equals(target);

                if (sflag != 0) {
                    return result ? 1 : 0;
                }

                if (result) {
                    return i;
                }

                if (sflag != 0) {
                    break;
                }
            }
        }

        return -1;
    }

    public static String formatLabel(int linkType, int lag) {

        String label;
        int sflag = MessageUtil.flag;

        // Cases fall through to the next one while the flag is set.
        switch (linkType) {
            case 1:
                label = getMessage(encodedStrings[9]);
                if (sflag == 0) {
                    break;
                }
            case 2:
                label = getMessage(encodedStrings[11]);
                if (sflag == 0) {
                    break;
                }
            case 3:
                label = getMessage(encodedStrings[10]);
                if (sflag == 0) {
                    break;
                }
            default:
                label = getMessage(encodedStrings[8]);
        }

        return label + " " + Integer.toString(lag);
    }

    private static char[] toXorChars(final String str) {
        char[] chars = str.toCharArray();
        int len;
        do {
            len = chars.length;
            if (len >= 2) {
                return chars;
            }
        } while (len == 0);

        chars[0] ^= 'z';
        return chars;
    }

    private static String decodeChars(final char[] ch) {
        char[] input = ch;
        char[] output = input;
        int keyCursor = 0;

        int lenCheck = input.length;
        int pos = 0;
        int keyVal = 0;

        boolean opened = false;

        if (lenCheck > 1) {
            opened = true;
        }

        while (true) {
            if (opened) {
                if (output.length <= pos) {
                    return new String(output).intern();
                }

                opened = false;
                keyCursor = pos;
            } else {
                input = output;
                keyCursor = pos;
            }

            char ci = input[keyCursor];

            switch (pos % 5) {
                case 0:
                    keyVal = '*';
                    break;
                case 1:
                    keyVal = '\'';
                    break;
                case 2:
                    keyVal = '@';
                    break;
                case 3:
                    keyVal = '9';
                    break;
                case 4:
                default:
                    keyVal = 'z';
                    break;
            }

            input[keyCursor] = (char) (ci ^ keyVal);

            pos++;

            int nextLen = output.length;

            if (nextLen != 0) {
                opened = true;
            } else {
                input = output;
                keyCursor = nextLen;
            }
        }
    }
}
