package com.brabeza.ui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/** The File menu's open dialog: lists folders and project files, through CanonicalPathFilter. */
public class FileBrowser extends JFileChooser {
    String[] extensions = { "xml" };

    public FileBrowser() {
        final CanonicalPathFilter filter = new CanonicalPathFilter(this);
        setAcceptAllFileFilterUsed(false);
        setFileFilter(new DataFileFilter() {
            public boolean accept(File f) {
                return filter.accept(f.getAbsoluteFile().getParentFile(), f.getName());
            }
        });
    }

    /** Asks for a project file; returns its path, or null when none was chosen. */
    public static String choose(Component parent) {
        FileBrowser browser = new FileBrowser();
        if (browser.showOpenDialog(parent) != APPROVE_OPTION) {
            return null;
        }
        return browser.getSelectedFile().getPath();
    }
}
