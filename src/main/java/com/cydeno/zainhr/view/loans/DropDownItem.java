/*
 * Model for a drop-down row; value holds the chosen text, and a hintRes of 0 means no hint.
 */
package com.cydeno.zainhr.view.loans;

public class DropDownItem {
    public String title;
    public String value;
    public DropDownEnum type;
    public long id;
    public int hintRes;

    public DropDownItem() {
    }

    public DropDownItem(DropDownEnum id, String title) {
        this.type = id;
        this.title = title;
    }
}
