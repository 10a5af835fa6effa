package com.brabeza.spv.data.shadowData;

import org.simpleframework.xml.Root;

/** The data kept beside a project's file; the viewer keeps none of its content, so any content reads. */
@Root(name = "projectData", strict = false)
public class SPVProjectData {
}
