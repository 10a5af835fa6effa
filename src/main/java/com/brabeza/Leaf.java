package com.brabeza;

/** A resource's assignment to an activity: a row below the activity, with its work in hours. */
public class Leaf {
    private final TreeNode activity;
    private final Resource resource;
    private final double work;

    public Leaf(TreeNode activity, Resource resource, double work) {
        this.activity = activity;
        this.resource = resource;
        this.work = work;
    }

    public TreeNode getActivity() {
        return activity;
    }

    public Resource getResource() {
        return resource;
    }

    /** Hours of work. */
    public double getWork() {
        return work;
    }
}
