package com.brabeza.ui;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * The program's log: every entry goes to standard error; warnings, errors and status entries
 * also show on the main window's status line, and messages and alerts in a message box.
 * Levels: 10 information, 20 warning, 30 error.
 */
public class ErrorLog {

    private ErrorLog() {
    }

    private static void print(int level, String text) {
        System.err.println((level >= 30 ? "ERROR: " : level >= 20 ? "WARNING: " : "INFO: ") + text);
    }

    public static void log(String text) {
        log(10, text);
    }

    /** Logs the text; a warning or an error also shows on the status line. */
    public static void log(int level, String text) {
        if (level >= 20) {
            status(level, text);
        } else {
            print(level, text);
        }
    }

    public static void debug(String text) {
        System.err.println("DEBUG: " + text);
    }

    public static void info(String text) {
        log(10, text);
    }

    public static void warn(String text) {
        log(20, text);
    }

    public static void error(String text) {
        log(30, text);
    }

    public static void success(String text) {
        status(10, text);
    }

    /** Logs the text and shows it on the main window's status line. */
    public static void status(int level, String text) {
        print(level, text);
        if (AppContext.mainFrame != null) {
            AppContext.mainFrame.setStatus(text);
        }
    }

    /** Logs the text and shows it in a message box. */
    public static void message(int level, String text) {
        print(level, text);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        int type = level >= 30 ? JOptionPane.ERROR_MESSAGE
                : level >= 20 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        JOptionPane.showMessageDialog(AppContext.mainFrame, text, AppContext.TITLE, type);
    }

    /** Shows the message of the given bundle key in a message box. */
    public static void alert(int level, String key) {
        message(level, MessageUtil.getMessage(key));
    }
}
