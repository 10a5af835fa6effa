/*
 * Models one activity as two maps keyed by field number, one for values and one for properties,
 * plus its children, its predecessor and successor links and its resource assignments. addChild
 * keeps the parent pointer and the outline level in step, and addPredecessor keeps the links on
 * both activities in step. The constructor fills defaults so that callers such as Event.export can
 * cast and format each value without null checks.
 */
package com.brabeza;

import java.util.HashMap;
import java.util.Vector;

/**
 * An activity of the project tree. Its values are read by field number:
 * 0 outline level (0 for the project's root), 1 name, 2 start, 3 finish, 4 % complete,
 * 5 cost, 180 ActivityType, 181 uid. Property 11 is the activity's mark.
 */
public class TreeNode {
    public static final int LEVEL = 0;
    public static final int NAME = 1;
    public static final int START = 2;
    public static final int FINISH = 3;
    public static final int PERCENT = 4;
    public static final int COST = 5;
    public static final int TYPE = 180;
    public static final int UID = 181;
    public static final int MARKED = 11;

    /** A predecessor link: the activity before, the link type (1 FS, 2 SS, 3 FF, 4 SF), the lag in days. */
    public static class Link {
        public final TreeNode node;
        public final int type;
        public final int lag;
        public final boolean critical;

        public Link(TreeNode node, int type, int lag, boolean critical) {
            this.node = node;
            this.type = type;
            this.lag = lag;
            this.critical = critical;
        }
    }

    /**
     * The values hold the fields listed above and the properties hold flags such as the mark; a
     * field never set reads as null.
     */
    private final HashMap<Integer, Object> values = new HashMap<Integer, Object>();
    private final HashMap<Integer, Object> properties = new HashMap<Integer, Object>();
    private final Vector<TreeNode> children = new Vector<TreeNode>();
    private final Vector<Link> predecessors = new Vector<Link>();
    /**
     * Holds the reverse of other activities' predecessor links; only addPredecessor fills it.
     */
    private final Vector<Link> successors = new Vector<Link>();
    private final Vector<Leaf> assignments = new Vector<Leaf>();
    private TreeNode parent;
    private ActivityNotes notes = new ActivityNotes("", 0);

    /**
     * Defaults set here keep the casts in getUid, getName and Event.export from failing on a node
     * that was never given those values.
     */
    public TreeNode(int uid, String name) {
        values.put(UID, uid);
        values.put(NAME, name);
        values.put(LEVEL, 0);
        values.put(PERCENT, 0);
        values.put(COST, 0.0);
        values.put(TYPE, ActivityType.FIXED_DURATION);
        properties.put(MARKED, Boolean.FALSE);
    }

    public Object getValue(int field) {
        return values.get(field);
    }

    public void setValue(int field, Object value) {
        values.put(field, value);
    }

    public Object getProperty(int key) {
        return properties.get(key);
    }

    public void setProperty(int key, Object value) {
        properties.put(key, value);
    }

    public int getUid() {
        // The cast requires the UID value to stay an Integer; setting it to another type fails
        // here.
        return (Integer) values.get(UID);
    }

    public String getName() {
        return (String) values.get(NAME);
    }

    public Vector<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        // Level is computed once, when the node is added; a child of level 2 gets level 3, and
        // descendants already attached are not updated, so parents must be added first.
        child.values.put(LEVEL, ((Integer) values.get(LEVEL)) + 1);
        children.add(child);
    }

    public ActivityNotes getNotes() {
        return notes;
    }

    public void setNotes(ActivityNotes notes) {
        this.notes = notes;
    }

    public Vector<Link> getPredecessors() {
        return predecessors;
    }

    public Vector<Link> getSuccessors() {
        return successors;
    }

    /** Links this activity after the given one. */
    public void addPredecessor(TreeNode before, int type, int lag, boolean critical) {
        // Each call adds one link on each of the two activities; nothing stops repeats, so calling
        // twice gives two links.
        predecessors.add(new Link(before, type, lag, critical));
        before.successors.add(new Link(this, type, lag, critical));
    }

    /** The resources assigned to this activity, with their work. */
    public Vector<Leaf> getAssignments() {
        return assignments;
    }
}
