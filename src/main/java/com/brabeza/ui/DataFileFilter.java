package com.brabeza.ui;

/** The filter of the project files (.xml), in the open and export dialogs. */
public class DataFileFilter extends ExtensionFileFilter {
    public DataFileFilter() {
        super(new String[] { "xml" }, MessageUtil.getMessage("filter.projectFiles"));
    }
}
