package com.brabeza.ui;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * The program's log: every entry goes to standard error; messages and alerts are also
 * shown in a message box, and warnings, errors and status entries on the main window's status line.
 * Levels: 10 information, 20 warning, 30 error.
 */
public class ErrorLog {

    private ErrorLog() {
    }

    private static String prefix(int level) {
        return level >= 30 ? "ERROR: " : level >= 20 ? "WARNING: " : "INFO: ";
    }

    public static void log(String text) {
        log(10, text);
    }

    public static void log(int level, String text) {
        System.err.println(prefix(level) + text);
    }

    public static void debug(String text) {
        System.err.println("DEBUG: " + text);
    }

    public static void info(String text) {
        log(10, text);
    }

    /** Logs the warning and shows it on the status line. */
    public static void warn(String text) {
        status(20, text);
    }

    /** Logs the error and shows it on the status line. */
    public static void error(String text) {
        status(30, text);
    }

    public static void success(String text) {
        status(10, text);
    }

    /** Logs the text and shows it on the main window's status line. */
    public static void status(int level, String text) {
        log(level, text);
        if (AppContext.mainFrame != null) {
            AppContext.mainFrame.setStatus(text);
        }
    }

    /** Logs the text and shows it in a message box. */
    public static void message(int level, String text) {
        log(level, text);
        show(level, text);
    }

    /** Shows the message of the given bundle key in a message box. */
    public static void alert(int level, String key) {
        message(level, MessageUtil.getMessage(key));
    }

    private static void show(int level, String text) {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        int type = level >= 30 ? JOptionPane.ERROR_MESSAGE
                : level >= 20 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        JOptionPane.showMessageDialog(AppContext.mainFrame, text, AppContext.TITLE, type);
    }
}
