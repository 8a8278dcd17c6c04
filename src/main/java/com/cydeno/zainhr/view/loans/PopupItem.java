/*
 * One choice in a popup list: type says which drop-down it belongs to, and label is both the text
 * shown and the value returned on a tap.
 */
package com.cydeno.zainhr.view.loans;

public class PopupItem {
    public PopupEnum type;
    public String label;
    public long id;

    public PopupItem() {
    }

    public PopupItem(PopupEnum type, String label, long id) {
        this.type = type;
        this.label = label;
        this.id = id;
    }
}
