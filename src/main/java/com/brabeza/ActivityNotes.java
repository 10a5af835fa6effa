package com.brabeza;

import java.util.List;
import java.util.Vector;

/** The notes of an activity: their text, the number of attachments and the links. */
public class ActivityNotes {
    private final String text;
    private final int attachmentCount;
    private final Vector<NoteLink> links = new Vector<NoteLink>();

    public ActivityNotes(String text, int attachmentCount) {
        this.text = text;
        this.attachmentCount = attachmentCount;
    }

    public String getText() {
        return text;
    }

    public int getAttachmentCount() {
        return attachmentCount;
    }

    public List<NoteLink> getLinks() {
        return links;
    }
}
