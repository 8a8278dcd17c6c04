package com.cydeno.zainhr.managers;

/**
 * Holds the tag types used for styled parts of strings
 */
public class StringSpansManager {

    /**
     * Only one tag type exists so far.
     */
    public enum TextTagsType {
        HEIGHTENED_TEXT
    }

}
