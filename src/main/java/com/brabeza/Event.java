/*
 * Loads a project from an XML file into a tree of TreeNode activities with resources and settings,
 * and writes it back in the same shape. open reads the settings attributes, then the resources,
 * then the activity tree through readActivities. Only after every node exists does it resolve
 * predecessor links by uid in a second pass. export and writeActivities mirror those steps
 * attribute for attribute, so a written file can be opened again. The loaded Event also answers
 * lookups over the tree and joins filter criteria into toolbar text.
 */
package com.brabeza;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import com.brabeza.TreeNode.Link;

/**
 * The open project: its tree of activities (below a root of level 0), its resources
 * and its settings.
 */
public class Event {
    private static String fontName;

    /**
     * The file this project was opened from; export writes to its own path argument and leaves
     * this unchanged.
     */
    private String path;
    private String name;
    private final TreeNode root;
    private final LinkedList<Resource> resources = new LinkedList<Resource>();
    /**
     * Names of the resources whose virtual attribute is true, in file order; open fills it
     * alongside resources, and DateRange.parse consults it to mark a list entry as virtual.
     */
    private final Set<String> virtualResources = new LinkedHashSet<String>();
    /**
     * Uids read from and written to the comma-separated excluded attribute; a new Event starts
     * with none.
     */
    private ArrayList<Integer> excludedIds = new ArrayList<Integer>();
    private boolean ready = true;
    /**
     * A Calendar day constant; open's default text "2" is Calendar.MONDAY, so a file without the
     * attribute keeps this value.
     */
    private int firstDayOfWeek = Calendar.MONDAY;
    private DateFormatKind dateKind = DateFormatKind.DD_MM_YY;
    /**
     * Duration and Amount multiply or divide by this to convert between days and hours.
     */
    private double hoursPerDay = 8.0;
    private String entryText = "";

    public Event(String path, String name) {
        this.path = path;
        this.name = name;
        // The root carries uid 0 and the project's name at level 0, so activities added below it
        // get level 1.
        this.root = new TreeNode(0, name);
    }

    /**
     * Reads the project file at the given path: a &lt;project&gt; element with its
     * &lt;resource&gt;s and its &lt;activity&gt; tree (see src/test/resources/sample.xml).
     */
    public static Event open(String path) throws AppException {
        Element top;
        try {
            // Any failure to read or parse the XML, including a missing file, is turned into an
            // AppException that names the path.
            top = new SAXBuilder().build(new File(path)).getRootElement();
        } catch (Exception e) {
            throw new AppException("Cannot read " + path + ": " + e.getMessage(), e);
        }
        if (!top.getName().equals("project") || top.getAttributeValue("name") == null) {
            throw new AppException(path + " is not a project file");
        }
        Event event = new Event(path, top.getAttributeValue("name"));
        try {
            // Each missing attribute falls back to the field's default, so a minimal file needs
            // only the project element and its name.
            event.firstDayOfWeek = Integer.parseInt(top.getAttributeValue("firstDayOfWeek", "2"));
            event.dateKind = DateFormatKind.valueOf(top.getAttributeValue("dateKind", event.dateKind.name()));
            event.hoursPerDay = Double.parseDouble(top.getAttributeValue("hoursPerDay", "8"));
            event.entryText = top.getAttributeValue("entryText", "");
            event.ready = Boolean.parseBoolean(top.getAttributeValue("ready", "true"));
            // Blank pieces are skipped, so "3, 5," gives the ids 3 and 5 and an empty attribute
            // gives none.
            for (String id : top.getAttributeValue("excluded", "").split(",")) {
                if (id.trim().length() > 0) {
                    event.excludedIds.add(Integer.valueOf(id.trim()));
                }
            }
            // Resources must be loaded before activities, because readActivities looks up each
            // assignment's resource id in event.resources.
            for (Object o : top.getChildren("resource")) {
                Element e = (Element) o;
                Resource r = new Resource(Integer.parseInt(e.getAttributeValue("id")), e.getAttributeValue("name"),
                        Boolean.parseBoolean(e.getAttributeValue("virtual")));
                event.resources.add(r);
                if (r.isVirtual()) {
                    event.virtualResources.add(r.getName());
                }
            }
            readActivities(top, event.root, event);
            // Links are resolved only after the whole tree is built, because a predecessor may
            // appear later in the file than its successor; if two activities share a uid, the
            // later one in tree order wins here.
            HashMap<Integer, TreeNode> byUid = new HashMap<Integer, TreeNode>();
            for (TreeNode n : event.getNodes()) {
                byUid.put(n.getUid(), n);
            }
            for (Iterator<?> it = top.getDescendants(new ElementFilter("activity")); it.hasNext();) {
                Element e = (Element) it.next();
                TreeNode node = byUid.get(Integer.valueOf(e.getAttributeValue("uid")));
                for (Object p : e.getChildren("predecessor")) {
                    Element link = (Element) p;
                    TreeNode before = byUid.get(Integer.valueOf(link.getAttributeValue("uid")));
                    // The type's position in LINK_TYPES plus one gives its number, so "SS" gives 2
                    // and an unknown name gives 0.
                    int type = LINK_TYPES.indexOf(link.getAttributeValue("type", "FS")) + 1;
                    // An unknown predecessor uid or link type rejects the whole file rather than
                    // dropping the link.
                    if (before == null || type < 1) {
                        throw new IllegalArgumentException("bad predecessor of activity " + node.getUid());
                    }
                    node.addPredecessor(before, type, Integer.parseInt(link.getAttributeValue("lag", "0")),
                            Boolean.parseBoolean(link.getAttributeValue("critical")));
                }
            }
        } catch (Exception e) {
            // Every parse error, from a bad number to an unknown enum name, ends the load; no
            // partly read Event is returned.
            throw new AppException(path + " is not a valid project file (" + e.getMessage() + ")", e);
        }
        return event;
    }

    /** The link types 1 to 4 as the file names them. */
    private static final List<String> LINK_TYPES = Arrays.asList("FS", "SS", "FF", "SF");

    /**
     * Builds the child nodes of one element, depth first, in file order; a node's notes,
     * assignments and values are set before its own children are read.
     */
    private static void readActivities(Element parent, TreeNode parentNode, Event event) throws Exception {
        for (Object o : parent.getChildren("activity")) {
            Element e = (Element) o;
            TreeNode node = new TreeNode(Integer.parseInt(e.getAttributeValue("uid")), e.getAttributeValue("name"));
            // The node joins its parent before its children are read, so addChild gives each level
            // the parent's level plus one all the way down.
            parentNode.addChild(node);
            node.setValue(TreeNode.START, parseDate(e.getAttributeValue("start")));
            node.setValue(TreeNode.FINISH, parseDate(e.getAttributeValue("finish")));
            node.setValue(TreeNode.PERCENT, Integer.valueOf(e.getAttributeValue("percent", "0")));
            node.setValue(TreeNode.COST, Double.valueOf(e.getAttributeValue("cost", "0")));
            node.setValue(TreeNode.TYPE, ActivityType.valueOf(e.getAttributeValue("type", "FIXED_DURATION")));
            // A missing mark attribute reads as false.
            node.setProperty(TreeNode.MARKED, Boolean.valueOf(e.getAttributeValue("mark")));
            for (Object a : e.getChildren("assignment")) {
                Element as = (Element) a;
                int id = Integer.parseInt(as.getAttributeValue("resource"));
                Resource resource = null;
                // The search does not stop at the first match, so with repeated ids the last
                // resource in the list is used.
                for (Resource r : event.resources) {
                    if (r.getId() == id) {
                        resource = r;
                    }
                }
                if (resource == null) {
                    throw new IllegalArgumentException("unknown resource " + id);
                }
                // Missing work counts as 0 hours.
                node.getAssignments().add(new Leaf(node, resource, Double.parseDouble(as.getAttributeValue("work", "0"))));
            }
            Element n = e.getChild("notes");
            if (n != null) {
                // A notes element without a text child gets empty text, matching the default notes
                // of a new TreeNode.
                ActivityNotes notes = new ActivityNotes(n.getChildTextTrim("text") == null ? "" : n.getChildTextTrim("text"),
                        Integer.parseInt(n.getAttributeValue("attachments", "0")));
                for (Object l : n.getChildren("link")) {
                    Element link = (Element) l;
                    notes.getLinks().add(new NoteLink(link.getAttributeValue("address"),
                            Boolean.parseBoolean(link.getAttributeValue("active"))));
                }
                node.setNotes(notes);
            }
            readActivities(e, node, event);
        }
    }

    private static Date parseDate(String text) throws ParseException {
        // A missing attribute gives null; a present one is read as a whole day in the default time
        // zone, with a new formatter on each call.
        return text == null ? null : new SimpleDateFormat(DATE_PATTERN).parse(text);
    }

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /** Writes this project to the given path, in the format that open reads. */
    public void export(String path) throws AppException {
        // Builds the whole document in memory before touching the file, so an error while building
        // leaves the target file untouched.
        Element top = new Element("project");
        top.setAttribute("name", name);
        top.setAttribute("firstDayOfWeek", String.valueOf(firstDayOfWeek));
        top.setAttribute("dateKind", dateKind.name());
        top.setAttribute("hoursPerDay", String.valueOf(hoursPerDay));
        top.setAttribute("entryText", entryText);
        top.setAttribute("ready", String.valueOf(ready));
        StringBuilder ids = new StringBuilder();
        for (Integer id : excludedIds) {
            // The separator goes before every id but the first, so ids 3 and 5 become "3,5" and no
            // ids become an empty attribute.
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        top.setAttribute("excluded", ids.toString());
        for (Resource r : resources) {
            Element e = new Element("resource");
            e.setAttribute("id", String.valueOf(r.getId()));
            e.setAttribute("name", r.getName());
            e.setAttribute("virtual", String.valueOf(r.isVirtual()));
            top.addContent(e);
        }
        writeActivities(root, top);
        try {
            // The stream is closed in the finally block even when output fails, and the
            // IOException is then reported as an AppException.
            OutputStream out = new FileOutputStream(path);
            try {
                new XMLOutputter(Format.getPrettyFormat()).output(new Document(top), out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new AppException("Cannot write " + path + ": " + e.getMessage(), e);
        }
    }

    /**
     * Writes the children of parentNode as activity elements under parent, recursing so each
     * element nests its children the way readActivities expects.
     */
    private static void writeActivities(TreeNode parentNode, Element parent) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        for (TreeNode node : parentNode.getChildren()) {
            Element e = new Element("activity");
            e.setAttribute("uid", String.valueOf(node.getUid()));
            e.setAttribute("name", node.getName());
            // Start and finish are written only when set, so open reads them back as null.
            if (node.getValue(TreeNode.START) != null) {
                e.setAttribute("start", format.format((Date) node.getValue(TreeNode.START)));
            }
            if (node.getValue(TreeNode.FINISH) != null) {
                e.setAttribute("finish", format.format((Date) node.getValue(TreeNode.FINISH)));
            }
            e.setAttribute("percent", String.valueOf(node.getValue(TreeNode.PERCENT)));
            e.setAttribute("cost", String.valueOf(node.getValue(TreeNode.COST)));
            e.setAttribute("type", ((ActivityType) node.getValue(TreeNode.TYPE)).name());
            e.setAttribute("mark", String.valueOf(node.getProperty(TreeNode.MARKED)));
            for (Leaf leaf : node.getAssignments()) {
                Element a = new Element("assignment");
                a.setAttribute("resource", String.valueOf(leaf.getResource().getId()));
                a.setAttribute("work", String.valueOf(leaf.getWork()));
                e.addContent(a);
            }
            for (Link link : node.getPredecessors()) {
                Element p = new Element("predecessor");
                p.setAttribute("uid", String.valueOf(link.node.getUid()));
                // Link type n maps back to the name at position n - 1, so type 1 is written as
                // "FS".
                p.setAttribute("type", LINK_TYPES.get(link.type - 1));
                p.setAttribute("lag", String.valueOf(link.lag));
                p.setAttribute("critical", String.valueOf(link.critical));
                e.addContent(p);
            }
            ActivityNotes notes = node.getNotes();
            // Notes are written only when they differ from the empty default, keeping files of
            // activities without notes short.
            if (notes.getText().length() > 0 || notes.getAttachmentCount() > 0 || !notes.getLinks().isEmpty()) {
                Element n = new Element("notes");
                n.setAttribute("attachments", String.valueOf(notes.getAttachmentCount()));
                n.addContent(new Element("text").setText(notes.getText()));
                for (NoteLink link : notes.getLinks()) {
                    Element l = new Element("link");
                    l.setAttribute("address", link.getAddress());
                    l.setAttribute("active", String.valueOf(link.isActive()));
                    n.addContent(l);
                }
                e.addContent(n);
            }
            writeActivities(node, e);
            // The element is appended only after its subtree has been written into it.
            parent.addContent(e);
        }
    }

    public static void setFontName(String name) {
        fontName = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** Every activity below the root, in tree order. */
    public LinkedList<TreeNode> getNodes() {
        // Preorder walk that leaves out the root; each call builds a new list, so changing it does
        // not change the tree.
        LinkedList<TreeNode> list = new LinkedList<TreeNode>();
        collect(root, list);
        return list;
    }

    private static void collect(TreeNode node, LinkedList<TreeNode> list) {
        for (TreeNode child : node.getChildren()) {
            list.add(child);
            collect(child, list);
        }
    }

    /** The activity with the given uid, or null. */
    public TreeNode getNode(Integer uid) {
        // Walks the whole tree on each call; a null uid matches nothing and gives null.
        for (TreeNode n : getNodes()) {
            if (uid != null && uid.intValue() == n.getUid()) {
                return n;
            }
        }
        return null;
    }

    public LinkedList<Resource> getResources() {
        return resources;
    }

    public Set<String> getVirtualResources() {
        return virtualResources;
    }

    public ArrayList<Integer> getExcludedIds() {
        return excludedIds;
    }

    public boolean isReady() {
        return ready;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public DateFormatKind getDateKind() {
        return dateKind;
    }

    public double getHoursPerDay() {
        return hoursPerDay;
    }

    /** The text of the project's entry tab; the tab shows while it is set. */
    public String getEntryText() {
        return entryText;
    }

    public NumberFormat getNumberFormat() {
        // Returns a fresh locale number format on each call, so a caller such as Duration may
        // change its digits without affecting others.
        return NumberFormat.getNumberInstance();
    }

    /** The selection that the given criteria describe, for the filter toolbar. */
    public String describe(LinkedList<DateRange> criteria) {
        // Each criterion's description is joined with ", " in list order; an empty list gives an
        // empty string.
        SimpleDateFormat format = com.brabeza.ui.DateFormats.createDefaultFormat();
        StringBuilder text = new StringBuilder();
        for (DateRange criterion : criteria) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(criterion.describe(format));
        }
        return text.toString();
    }
}
