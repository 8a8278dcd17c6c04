/*
 * Gathers a points total, a list of categories, and integer counters for sick leaves, yearly
 * leaves and time-outs. Each value is independent, with its own getter and setter. No method
 * derives one field from another, and every int field starts at 0.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.view.model.ZmsCategory;

import java.io.Serializable;
import java.util.ArrayList;

public class ZmsObject implements Serializable {
    /**
     * Primitive int, unlike ZmsDataObject's boxed total, so an unset value reads as 0 and cannot
     * be told apart from a real zero.
     */
    private int totalPoints;
    /**
     * Holds ZmsCategory objects, unlike ZmsDataObject, whose list under the same JSON key holds
     * affected users.
     */
    private ArrayList<ZmsCategory> zmsCategories;
    /**
     * Each Select value sits beside a Size value, and nothing here checks that one stays within
     * the other, so a caller that relies on that must enforce it.
     */
    private int sickLeavesSelect;
    private int sickLeavesSize;
    /**
     * Three separate year counters, with no total computed from them.
     */
    private int leavesCurrentYear;
    private int leavesPreviousYear;
    private int leavesPreviousTwoYear;

    private int timeOutSelect;

    private int timeOutSize;

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Returns the held list, or null if none was ever set.
     */
    public ArrayList<ZmsCategory> getZmsCategories() {
        return zmsCategories;
    }

    public void setZmsCategories(ArrayList<ZmsCategory> zmsCategories) {
        this.zmsCategories = zmsCategories;
    }

    public int getTimeOutSelect() {
        return timeOutSelect;
    }

    public int getTimeOutSize() {
        return timeOutSize;
    }

    public void setTimeOutSize(int timeOutSize) {
        this.timeOutSize = timeOutSize;
    }

    public void setTimeOutSelect(int timeOutSelect) {
        this.timeOutSelect = timeOutSelect;
    }

    public int getSickLeavesSelect() {
        return sickLeavesSelect;
    }

    public void setSickLeavesSelect(int sickLeavesSelect) {
        this.sickLeavesSelect = sickLeavesSelect;
    }

    public int getSickLeavesSize() {
        return sickLeavesSize;
    }

    public void setSickLeavesSize(int sickLeavesSize) {
        this.sickLeavesSize = sickLeavesSize;
    }

    public int getLeavesCurrentYear() {
        return leavesCurrentYear;
    }

    public void setLeavesCurrentYear(int leavesCurrentYear) {
        this.leavesCurrentYear = leavesCurrentYear;
    }

    public int getLeavesPreviousYear() {
        return leavesPreviousYear;
    }

    public void setLeavesPreviousYear(int leavesPreviousYear) {
        this.leavesPreviousYear = leavesPreviousYear;
    }

    public int getLeavesPreviousTwoYear() {
        return leavesPreviousTwoYear;
    }

    public void setLeavesPreviousTwoYear(int leavesPreviousTwoYear) {
        this.leavesPreviousTwoYear = leavesPreviousTwoYear;
    }

}
