package com.cydeno.zainhr.objects;

/**
 * The JSON a group channel keeps in its data field: the group's description and its owner's id.
 */
public class GroupExtraDataObject {
    private String description;
    private String owner;

    /**
     * Leaves both fields null, for a JSON reader to fill.
     */
    public GroupExtraDataObject() {
    }

    public GroupExtraDataObject(String description, String owner) {
        this.description = description;
        this.owner = owner;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }
}
