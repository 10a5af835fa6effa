package com.brabeza.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** A file chooser filter that lists folders and the files with one of its extensions. */
public class ExtensionFileFilter extends FileFilter {
    private final String[] extensions;
    private final String description;

    /** The extensions may be given with or without their dot ("xml" or ".xml"). */
    public ExtensionFileFilter(String[] extensions, String description) {
        this.extensions = new String[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
            this.extensions[i] = (extensions[i].startsWith(".") ? "" : ".") + extensions[i].toLowerCase();
        }
        this.description = description;
    }

    /** The first extension, with its dot: what a file name gets when it has none. */
    public String getExtension() {
        return extensions[0];
    }

    public boolean hasExtension(String path) {
        String lower = path.toLowerCase();
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the file at the path is listed: a folder, or a file with one of the extensions. */
    public boolean accepts(String path) {
        return new File(path).isDirectory() || hasExtension(path);
    }

    @Override
    public boolean accept(File f) {
        return accepts(f.getPath());
    }

    @Override
    public String getDescription() {
        return description;
    }
}
