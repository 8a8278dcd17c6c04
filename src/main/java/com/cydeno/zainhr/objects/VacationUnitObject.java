/*
 * Pairs a vacation unit's integer id with its label through plain accessors, and the id stays 0
 * until set.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class VacationUnitObject implements Serializable {
    private int vacationUnitId;
    private String vacationUnit;

    public int getVacationUnitId() {
        return vacationUnitId;
    }

    public void setVacationUnitId(int vacationUnitId) {
        this.vacationUnitId = vacationUnitId;
    }

    public String getVacationUnit() {
        return vacationUnit;
    }

    public void setVacationUnit(String vacationUnit) {
        this.vacationUnit = vacationUnit;
    }
}
