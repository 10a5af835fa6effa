package com.brabeza.ui;

/** A paper of the paper list: its name, the printer's media name and its size in points. */
public class PaperSize {
    private final String name;
    private final String media;
    private final int width;
    private final int height;

    public PaperSize(String name, String media, int width, int height) {
        this.name = name;
        this.media = media;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getMedia() {
        return media;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
