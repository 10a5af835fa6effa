package com.brabeza.spv.data.shadowData;

/** Holds the state switch that ShadowDataFileManager.save reads. */
public class Annotation {
    /* branch switch: always off, nothing sets it */
    public static boolean stateFlag = false;
}
