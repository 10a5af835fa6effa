package com.brabeza;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * The open project: its tree of activities (below a root of level 0), its resources
 * and its settings.
 */
public class Event {
    private static String fontName;

    private String path;
    private String name;
    private final TreeNode root;
    private final LinkedList<Resource> resources = new LinkedList<Resource>();
    private final Set<String> virtualResources = new LinkedHashSet<String>();
    private ArrayList<Integer> excludedIds = new ArrayList<Integer>();
    private boolean ready = true;
    private int firstDayOfWeek = Calendar.MONDAY;
    private DateFormatKind dateKind = DateFormatKind.DD_MM_YY;
    private double hoursPerDay = 8.0;
    private String entryText = "";

    public Event(String path, String name) {
        this.path = path;
        this.name = name;
        this.root = new TreeNode(0, name);
    }

    /** Reads the project file at the given path. */
    public static Event open(String path) throws AppException {
        throw new AppException(path);
    }

    /** Writes this project to the given path, in the format that open reads. */
    public void export(String path) throws AppException {
        throw new AppException(path);
    }

    public static void setFontName(String name) {
        fontName = name;
    }

    public static String getFontName() {
        return fontName;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public TreeNode getRoot() {
        return root;
    }

    /** Every activity below the root, in tree order. */
    public LinkedList<TreeNode> getNodes() {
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

    public void setFirstDayOfWeek(int day) {
        firstDayOfWeek = day;
    }

    public DateFormatKind getDateKind() {
        return dateKind;
    }

    public void setDateKind(DateFormatKind kind) {
        dateKind = kind;
    }

    public double getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(double hours) {
        hoursPerDay = hours;
    }

    /** The text of the project's entry tab; the tab shows while it is set. */
    public String getEntryText() {
        return entryText;
    }

    public void setEntryText(String text) {
        entryText = text;
    }

    public NumberFormat getNumberFormat() {
        return NumberFormat.getNumberInstance();
    }

    /** The selection that the given criteria describe, for the filter toolbar. */
    public String describe(LinkedList<DateRange> criteria) {
        return "";
    }
}
