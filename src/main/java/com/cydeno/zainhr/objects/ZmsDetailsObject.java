/*
 * Holds a details id, a batch number and the list of affected users that belong to them.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZmsDetailsObject implements Serializable {

    private int zmsDetailsId;
    private int batchNumber;

    /**
     * Starts as an empty list, so it stays non-null when the key is absent. The setter replaces
     * the list outright.
     */
    @SerializedName("zmsAffectedUser")
    private ArrayList<ZmsAffectedUserObject> zmsAffectedUserList = new ArrayList<>();

    public int getZmsDetailsId() {
        return zmsDetailsId;
    }

    public void setZmsDetailsId(int zmsDetailsId) {
        this.zmsDetailsId = zmsDetailsId;
    }

    public int getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(int batchNumber) {
        this.batchNumber = batchNumber;
    }

    public ArrayList<ZmsAffectedUserObject> getZmsAffectedUserList() {
        return zmsAffectedUserList;
    }

    public void setZmsAffectedUserList(ArrayList<ZmsAffectedUserObject> zmsAffectedUserList) {
        this.zmsAffectedUserList = zmsAffectedUserList;
    }
}
