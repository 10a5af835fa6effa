package com.brabeza.ui;

/** The filter of the export dialog: project files (.xml). */
public class DataFileFilter extends ExtensionFileFilter {
    public DataFileFilter() {
        super(new String[] { "xml" }, MessageUtil.getMessage("filter.projectFiles"));
    }
}
