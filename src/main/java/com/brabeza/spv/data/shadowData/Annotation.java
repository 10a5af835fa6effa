package com.brabeza.spv.data.shadowData;

/** Holds the state switch that ShadowDataFileManager.save reads. */
public class Annotation {
    /* branch switch of the scrambled code: always off */
    public static boolean stateFlag = false;
}
