package com.brabeza.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** A file chooser filter that lists folders and the files with one of its extensions (given without the dot). */
public class ExtensionFileFilter extends FileFilter {
    private final String[] extensions;
    private final String description;

    public ExtensionFileFilter(String[] extensions, String description) {
        this.extensions = extensions;
        this.description = description;
    }

    /** The first extension, with its dot: what a file name gets when it has none. */
    public String getExtension() {
        return "." + extensions[0];
    }

    public boolean hasExtension(String path) {
        for (String extension : extensions) {
            if (path.endsWith("." + extension)) {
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
