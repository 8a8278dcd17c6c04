package com.cydeno.zainhr.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wrapper holding the total points and the affected-user entries.
 */
public class ZmsDataObject  implements Serializable{

    @SerializedName("totalPoints")
    @Expose
    private Integer totalPoints;
    /**
     * Despite its name, this list holds ZmsAffectedUserObject, not ZmsCategory. It stays null
     * unless the JSON includes the key.
     */
    @SerializedName("zmsCategories")
    @Expose
    private ArrayList<ZmsAffectedUserObject> zmsCategories = null;

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public ArrayList<ZmsAffectedUserObject> getZmsCategories() {
        return zmsCategories;
    }

    public void setZmsCategories(ArrayList<ZmsAffectedUserObject> zmsCategories) {
        this.zmsCategories = zmsCategories;
    }
}
