package com.brabeza.ui;

/** An entry with a single name and a localized description. */
public class DescribedItem extends BaseItem {

    private static final String[] strings = {
            xorToString("`+s-".toCharArray()),
            xorToString("`+s--m:e#q`/b)lg".toCharArray())
    };

    public DescribedItem() {
        names = new String[]{strings[0]};
    }

    /** Localized one-line description. */
    @Override
    public String getDescription() {
        return MessageUtil.getMessage(strings[1]);
    }

    private static String xorToString(char[] enc) {
        for (int i = 0; i < enc.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 9;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 22;
                    break;
                case 3:
                    mask = 64;
                    break;
                default:
                    mask = 3;
                    break;
            }
            enc[i] = (char) (enc[i] ^ mask);
        }
        return new String(enc).intern();
    }
}
