/*
 * Holds the options carried by a request type: RequestTypeObject keeps one in its requestOptions
 * field and writes it into a Parcel as a Serializable value. The class is a plain bean whose
 * accessors only copy values in and out, with no checks.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class RequestOptionsObject implements Serializable {
    /**
     * Leaves every field at its default: false for the flags, 0 for the ints and null for
     * vacationUnit.
     */
    public RequestOptionsObject() {

    }

    /**
     * Like the other ints here, a missing value reads as 0 and cannot be told apart from a real 0.
     */
    public int getRequestOptionId() { return requestOptionId; }
    public void setRequestOptionId(int requestOptionId) { this.requestOptionId = requestOptionId; }
    private int requestOptionId;

    public boolean isShowDateForHours() {
        return showDateForHours;
    }

    public void setShowDateForHours(boolean showDateForHours) {
        this.showDateForHours = showDateForHours;
    }

    public boolean isCanCancle() {
        return canCancle;
    }

    public void setCanCancle(boolean canCancle) {
        this.canCancle = canCancle;
    }

    public VacationUnitObject getVacationUnit() {
        return vacationUnit;
    }

    public void setVacationUnit(VacationUnitObject vacationUnit) {
        this.vacationUnit = vacationUnit;
    }

    public int getAutoAcceptedDay() {
        return autoAcceptedDay;
    }

    public void setAutoAcceptedDay(int autoAcceptedDay) {
        this.autoAcceptedDay = autoAcceptedDay;
    }

    public int getPriceFirstTimeAccessCard() {
        return priceFirstTimeAccessCard;
    }

    public void setPriceFirstTimeAccessCard(int priceFirstTimeAccessCard) {
        this.priceFirstTimeAccessCard = priceFirstTimeAccessCard;
    }

    public int getPriceSecondTimeAccessCard() {
        return priceSecondTimeAccessCard;
    }

    public void setPriceSecondTimeAccessCard(int priceSecondTimeAccessCard) {
        this.priceSecondTimeAccessCard = priceSecondTimeAccessCard;
    }

    public int getMaxInstallements() {
        return maxInstallements;
    }

    public void setMaxInstallements(int maxInstallements) {
        this.maxInstallements = maxInstallements;
    }

    private boolean showDateForHours;
    private boolean canCancle;
    /**
     * Because the whole object is Java-serialized when its owning request type is parcelled, a
     * non-null vacationUnit must also be Serializable.
     */
    private VacationUnitObject vacationUnit;
    /**
     * An int here, while RequestObject keeps a field of the same name as an Object, so values must
     * be converted when passing between the two.
     */
    private int autoAcceptedDay;
    /**
     * Prices are ints, so fractional amounts cannot be held.
     */
    private int priceFirstTimeAccessCard;
    private int priceSecondTimeAccessCard;
    private int maxInstallements;

}
