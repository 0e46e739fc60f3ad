package com.tme.sdk.util;

/**
 * Holds one String, so that a method can hand a second result back to its caller.
 */
public class StringWrapper {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
