package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

import com.brabeza.spv.data.shadowData.SPVProjectData;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

/**
 * Tests of Event against the /sample.xml test resource: opening, export and reopening, invalid
 * files, and shadow data kept beside the project file.
 */
public class EventTest {

    private static String sample() throws Exception {
        // Going through the URI decodes escaped characters in the path. The resource must be a
        // plain file, not inside a jar.
        return new File(EventTest.class.getResource("/sample.xml").toURI()).getPath();
    }

    private static String day(Object date) {
        // Compares calendar days only, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Test
    public void opensTheSampleProject() throws Exception {
        Event event = Event.open(sample());
        assertEquals("Office Move", event.getName());
        assertEquals(Calendar.MONDAY, event.getFirstDayOfWeek());
        assertEquals(DateFormatKind.DD_MM_YYYY, event.getDateKind());
        assertEquals("Weekly report", event.getEntryText());
        assertTrue(event.isReady());
        assertEquals(Arrays.asList(7), event.getExcludedIds());
        assertEquals(3, event.getResources().size());
        assertEquals(1, event.getVirtualResources().size());
        assertTrue(event.getVirtualResources().contains("Movers"));
        assertEquals(8, event.getNodes().size());
        assertEquals(3, event.getNode(1).getParent().getChildren().size());

        TreeNode pack = event.getNode(5);
        assertEquals("Moving", pack.getParent().getName());
        assertEquals(2, pack.getValue(TreeNode.LEVEL));
        assertEquals("2024-03-18", day(pack.getValue(TreeNode.START)));
        assertEquals("2024-03-22", day(pack.getValue(TreeNode.FINISH)));
        assertEquals(80, pack.getValue(TreeNode.PERCENT));
        // A delta of 0 means the cost must match exactly.
        assertEquals(2500.5, (Double) pack.getValue(TreeNode.COST), 0.0);
        assertEquals(ActivityType.FIXED_WORK, pack.getValue(TreeNode.TYPE));
        assertEquals(5, pack.getValue(TreeNode.UID));
        assertEquals(Boolean.FALSE, pack.getProperty(TreeNode.MARKED));
        assertEquals(Boolean.TRUE, event.getNode(3).getProperty(TreeNode.MARKED));

        ActivityNotes notes = event.getNode(2).getNotes();
        assertEquals("Floor plans are on the intranet.", notes.getText());
        assertEquals(2, notes.getAttachmentCount());
        assertEquals("http://intranet.example.com/plans", notes.getLinks().get(0).getAddress());
        assertTrue(notes.getLinks().get(0).isActive());
        assertFalse(notes.getLinks().get(1).isActive());
        // Node 4 has notes whose text is empty rather than null.
        assertEquals("", event.getNode(4).getNotes().getText());

        TreeNode unpack = event.getNode(7);
        assertEquals(2, unpack.getPredecessors().size());
        TreeNode.Link ss = unpack.getPredecessors().get(0);
        assertEquals(6, ss.node.getUid());
        assertEquals(2, ss.type);
        assertEquals(1, ss.lag);
        assertEquals(3, unpack.getPredecessors().get(1).type);
        // A negative lag is read as it stands.
        assertEquals(-2, unpack.getPredecessors().get(1).lag);
        assertEquals(4, event.getNode(8).getPredecessors().get(1).type);
        assertEquals(2, event.getNode(6).getSuccessors().size());
        assertTrue(event.getNode(3).getPredecessors().get(0).critical);

        assertEquals(2, event.getNode(3).getAssignments().size());
        Leaf leaf = event.getNode(3).getAssignments().get(1);
        assertEquals("Carl Dahl", leaf.getResource().getName());
        assertEquals(40.0, leaf.getWork(), 0.0);
        assertTrue(event.getNode(6).getAssignments().get(0).getResource().isVirtual());
    }

    @Test
    public void exportedProjectOpensAgainTheSame() throws Exception {
        Event event = Event.open(sample());
        // The temporary file is deleted when the JVM exits.
        File out = File.createTempFile("export", ".xml");
        out.deleteOnExit();
        event.export(out.getPath());
        Event again = Event.open(out.getPath());

        assertEquals(event.getName(), again.getName());
        assertEquals(event.getDateKind(), again.getDateKind());
        assertEquals(event.getExcludedIds(), again.getExcludedIds());
        assertEquals(event.getVirtualResources(), again.getVirtualResources());
        assertEquals(event.getNodes().size(), again.getNodes().size());
        for (TreeNode n : event.getNodes()) {
            // Nodes are matched by uid, so the check does not depend on node order in the export.
            TreeNode m = again.getNode(n.getUid());
            for (int field : new int[] { TreeNode.LEVEL, TreeNode.NAME, TreeNode.START, TreeNode.FINISH,
                    TreeNode.PERCENT, TreeNode.COST, TreeNode.TYPE }) {
                // Date values must come back equal to the millisecond.
                assertEquals(n.getValue(field), m.getValue(field));
            }
            assertEquals(n.getProperty(TreeNode.MARKED), m.getProperty(TreeNode.MARKED));
            // Every node, including top-level ones, must have a parent here.
            assertEquals(n.getParent().getUid(), m.getParent().getUid());
            assertEquals(n.getPredecessors().size(), m.getPredecessors().size());
            // Predecessors are compared in order, index by index.
            for (int i = 0; i < n.getPredecessors().size(); i++) {
                assertEquals(n.getPredecessors().get(i).type, m.getPredecessors().get(i).type);
                assertEquals(n.getPredecessors().get(i).lag, m.getPredecessors().get(i).lag);
            }
            assertEquals(n.getAssignments().size(), m.getAssignments().size());
            assertEquals(n.getNotes().getText(), m.getNotes().getText());
        }
        ActivityNotes notes = again.getNode(2).getNotes();
        assertEquals("Floor plans are on the intranet.", notes.getText());
        assertEquals(2, notes.getLinks().size());
        assertTrue(notes.getLinks().get(0).isActive());
    }

    private static void assertInvalid(String content) throws Exception {
        File f = File.createTempFile("bad", ".xml");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write(content);
        w.close();
        try {
            Event.open(f.getPath());
            fail("opened: " + content);
        } catch (AppException e) {
            // The exception's message must name the file that failed.
            assertTrue(e.getMessage().contains(f.getPath()));
        }
    }

    @Test
    public void invalidFilesRaiseAppException() throws Exception {
        // Cases in order: not XML, wrong root element, unreadable start date, predecessor with an
        // unknown uid, assignment to an unknown resource.
        assertInvalid("this is not XML");
        assertInvalid("<list name='x'/>");
        assertInvalid("<project name='x'><activity uid='1' name='a' start='4 March'/></project>");
        assertInvalid("<project name='x'><activity uid='1' name='a'><predecessor uid='9'/></activity></project>");
        assertInvalid("<project name='x'><activity uid='1' name='a'><assignment resource='4'/></activity></project>");
    }

    @Test
    public void shadowDataIsSavedBesideTheProjectAndLoadedAgain() throws Exception {
        File dir = Files.createTempDirectory("shadow").toFile();
        File project = new File(dir, "move.xml");
        // A copy in a temporary directory, so the shadow file is written beside the copy.
        Files.copy(new File(sample()).toPath(), project.toPath());
        Event event = Event.open(project.getPath());
        ShadowDataFileManager manager = ShadowDataFileManager.getInstance();

        manager.load(event);
        // No shadow file exists yet, so there is no project data.
        assertNull(manager.getProjectData());

        manager.setProjectData(new SPVProjectData());
        manager.save();
        // The shadow file takes the project's base name plus ".shadow.xml".
        assertTrue(new File(dir, "move.shadow.xml").isFile());

        // Cleared first, so a non-null result after load can only come from the file.
        manager.setProjectData(null);
        manager.load(event);
        assertNotNull(manager.getProjectData());
        // The directory can only be deleted once it is empty.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }
}
