package com.brabeza.ui;

import java.util.List;

import com.brabeza.Resource;

/** Told when the project's resources change. */
public interface ResourceListener {
    void onResourcesUpdated(List<Resource> changeList);
}
