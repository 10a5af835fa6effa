/*
 * Holds locale constants only, with no behaviour; the ones built with new Locale exist because
 * java.util.Locale has no constant for Spanish or Thai.
 */
package com.brabeza.ui;

import java.util.Locale;

/**
 * The locales that the program knows: those of its translations (help folders, wider
 * dialogs) and those that need their own fonts.
 */
public class Locales {
    /**
     * The plain language constants carry no country; the _VARIANT and _REGION ones add one, for
     * example GERMANY is de_DE and PRIMARY_LOCALE_REGION is de_AT.
     */
    public static final Locale PRIMARY_LOCALE = Locale.GERMAN;
    public static final Locale PRIMARY_LOCALE_VARIANT = Locale.GERMANY;
    public static final Locale PRIMARY_LOCALE_REGION = new Locale("de", "AT");
    public static final Locale SECONDARY_LOCALE = Locale.FRENCH;
    public static final Locale SECONDARY_LOCALE_VARIANT = Locale.FRANCE;
    public static final Locale TERTIARY_LOCALE = new Locale("es");

    public static final Locale FIRST_FONT_LOCALE = Locale.JAPANESE;
    public static final Locale FIRST_FONT_LOCALE_VARIANT = Locale.JAPAN;
    public static final Locale SECOND_FONT_LOCALE = Locale.CHINESE;
    public static final Locale SECOND_FONT_LOCALE_VARIANT = Locale.SIMPLIFIED_CHINESE;
    /**
     * TRADITIONAL_CHINESE is zh_TW, beside SIMPLIFIED_CHINESE as zh_CN.
     */
    public static final Locale SECOND_FONT_LOCALE_REGION = Locale.TRADITIONAL_CHINESE;
    public static final Locale THIRD_FONT_LOCALE = Locale.KOREAN;
    public static final Locale THIRD_FONT_LOCALE_VARIANT = Locale.KOREA;
    public static final Locale FOURTH_FONT_LOCALE = new Locale("th");
    public static final Locale FOURTH_FONT_LOCALE_VARIANT = new Locale("th", "TH");
}
