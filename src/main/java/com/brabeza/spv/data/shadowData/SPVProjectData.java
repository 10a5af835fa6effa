package com.brabeza.spv.data.shadowData;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/** The data kept beside a project's file: the user's annotations of its activities. */
@Root(name = "projectData")
public class SPVProjectData {
    @ElementList(name = "annotations", required = false)
    private ArrayList<Annotation> annotations = new ArrayList<Annotation>();

    public List<Annotation> getAnnotations() {
        return annotations;
    }
}
