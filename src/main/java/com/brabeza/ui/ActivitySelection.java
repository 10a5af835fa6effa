package com.brabeza.ui;

/** An activity picked from a navigator: the navigator and the activity's position in it. */
public class ActivitySelection {
    public final ActivityNavigator navigator;
    public final int position;

    public ActivitySelection(ActivityNavigator navigator, int position) {
        this.navigator = navigator;
        this.position = position;
    }
}
