package com.brabeza.ui;

import java.util.Locale;

/** Locale settings of the message bundles. */
public class LocaleSettings {

    /** The language whose bundle file is stored as UTF-8 bytes and must be converted when read. */
    public static final Locale conversionLocale = new Locale("ja");
}
