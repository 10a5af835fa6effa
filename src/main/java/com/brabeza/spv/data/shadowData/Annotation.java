package com.brabeza.spv.data.shadowData;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/** The user's own note on an activity (by uid), kept in the shadow data file. */
@Root(name = "annotation")
public class Annotation {
    /* branch switch of the scrambled code: always off */
    public static boolean stateFlag = false;

    @Attribute(name = "uid")
    private int uid;

    @Text
    private String text;

    public Annotation() {
    }

    public Annotation(int uid, String text) {
        this.uid = uid;
        this.text = text;
    }

    public int getUid() {
        return uid;
    }

    public String getText() {
        return text;
    }
}
