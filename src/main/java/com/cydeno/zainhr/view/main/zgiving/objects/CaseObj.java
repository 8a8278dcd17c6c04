/*
 * Serializable record for one giving case: its id, its description, the amount collected so far
 * (total) against its goal (target), and active and approved flags. The getters return total and
 * target as double, while their setters take an int that is widened on assignment, so
 * setTarget(500) stores 500.0.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import java.io.Serializable;

public class CaseObj implements Serializable {

    int zgivingCaseId;
    double target;
    double total;
    boolean active;
    boolean approved;

    String zgivingDescription;

    public String getZgivingDescription() {
        return zgivingDescription;
    }

    public void setZgivingDescription(String zgivingDescription) {
        this.zgivingDescription = zgivingDescription;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getZgivingCaseId() {
        return zgivingCaseId;
    }

    public void setZgivingCaseId(int zgivingCaseId) {
        this.zgivingCaseId = zgivingCaseId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
