package com.brabeza.ui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.brabeza.Event;

/** Opens a project file, written for a test, that holds the given resources and activities. */
final class TestProject {
    static Event open(String body) throws Exception {
        File file = File.createTempFile("project", ".xml");
        file.deleteOnExit();
        // The body goes in unescaped, so it must be well-formed XML. The root is always named
        // Sample, and the file is deleted when the JVM exits.
        Files.write(file.toPath(), ("<project name=\"Sample\">" + body + "</project>").getBytes(StandardCharsets.UTF_8));
        return Event.open(file.getPath());
    }
}
