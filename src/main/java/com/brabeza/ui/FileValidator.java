package com.brabeza.ui;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * The checks of the licence data file (AppDisplay.validate). The file holds lines
 * "product=" (the product type number), "registered=" (yes once the licence has been
 * registered on an installation) and "expires=" (yyyy-MM-dd; none: no end).
 */
public class FileValidator {

    public static boolean isValidFile(String path) {
        File file = new File(path);
        return file.isFile() && file.canRead();
    }

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    private static String entry(String data, String key) {
        Properties props = new Properties();
        try {
            props.load(new StringReader(data));
        } catch (IOException e) {
            return null;
        }
        String value = props.getProperty(key);
        return value == null ? null : value.trim();
    }

    public static boolean matchesType(String data, int typeId) {
        return String.valueOf(typeId).equals(entry(data, "product"));
    }

    public static boolean isTypeRegistered(String data) {
        return "yes".equalsIgnoreCase(entry(data, "registered"));
    }

    /** Whether the expiry date is past; a date that cannot be read counts as past. */
    public static boolean isExpired(String data) {
        String expires = entry(data, "expires");
        if (expires == null) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return format.parse(expires).getTime() + 24L * 3600 * 1000 <= new Date().getTime();
        } catch (Exception e) {
            return true;
        }
    }
}
