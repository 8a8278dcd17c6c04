/*
 * Holds one vacation's start and end dates as strings, plus three time values whose types are left
 * open. It has plain getters and setters and does no parsing or validation.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class VacationObject implements Serializable  {

    /**
     * Stays 0 until the setter runs.
     */
    private int vacationDetailsId;
    private String dateStarting;
    private String dateEnding;
    /**
     * Typed as Object, so callers must check and cast whatever was stored. Nothing here constrains
     * the type, and each of the three time fields may be null.
     */
    private Object timeStarting;
    private Object timeEnding;
    private Object timeDay;

    public int getVacationDetailsId() {
        return vacationDetailsId;
    }

    public void setVacationDetailsId(int vacationDetailsId) {
        this.vacationDetailsId = vacationDetailsId;
    }

    public String getDateStarting() {
        return dateStarting;
    }

    public void setDateStarting(String dateStarting) {
        this.dateStarting = dateStarting;
    }

    public String getDateEnding() {
        return dateEnding;
    }

    public void setDateEnding(String dateEnding) {
        this.dateEnding = dateEnding;
    }

    public Object getTimeStarting() {
        return timeStarting;
    }

    public void setTimeStarting(Object timeStarting) {
        this.timeStarting = timeStarting;
    }

    public Object getTimeEnding() {
        return timeEnding;
    }

    public void setTimeEnding(Object timeEnding) {
        this.timeEnding = timeEnding;
    }

    public Object getTimeDay() {
        return timeDay;
    }

    public void setTimeDay(Object timeDay) {
        this.timeDay = timeDay;
    }
}
