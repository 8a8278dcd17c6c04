/*
 * Wraps a points total and a list that Gson reads from the "zmsCategories" key into affected-user
 * entries, with plain accessors.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZmsDataObject  implements Serializable{

    /**
     * Boxed, so it is null rather than 0 when the key is absent.
     */
    @SerializedName("totalPoints")
    @Expose
    private Integer totalPoints;
    /**
     * Read from the "zmsCategories" key. It stays null unless the JSON includes the key.
     */
    @SerializedName("zmsCategories")
    @Expose
    private ArrayList<ZmsAffectedUserObject> affectedUsers = null;

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<ZmsAffectedUserObject> getAffectedUsers() {
        return affectedUsers;
    }

    public void setAffectedUsers(ArrayList<ZmsAffectedUserObject> affectedUsers) {
        this.affectedUsers = affectedUsers;
    }
}
