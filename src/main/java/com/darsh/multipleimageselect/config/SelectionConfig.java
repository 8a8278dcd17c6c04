/*
 * Process-wide static picker settings; the adapters read multiSelect to set autoplay.
 */
package com.darsh.multipleimageselect.config;

public class SelectionConfig {

    public static int maxCount;

    public static boolean multiSelect;
}
