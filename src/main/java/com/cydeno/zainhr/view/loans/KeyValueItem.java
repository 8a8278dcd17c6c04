package com.cydeno.zainhr.view.loans;

/**
 * Model for a labelled text-entry row: title and hint string resources, a kind key, and the typed
 * value.
 */
public class KeyValueItem {
    public int titleRes;
    public String value;
    public int hintRes;
    public KeyValueEnum key;

    public KeyValueItem() {

    }

    public KeyValueItem(KeyValueEnum key, int titleRes, int hintRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.hintRes = hintRes;
    }
}
