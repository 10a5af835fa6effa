package com.brabeza.spv.data.shadowData;

/** A failure to write the shadow data file. */
public class ShadowDataFileException extends Exception {
    public ShadowDataFileException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
