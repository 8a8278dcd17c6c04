/*
 * Serializable bean for a diesel request: an id, a litre quantity, an allowance amount, an
 * installment count, a delivery address, a note and two boolean flags. The numeric fields are
 * stored as long, but their setters take int. Values set through this class therefore stay within
 * int range, while the getters return long. There is no constructor logic, so every field starts
 * at its Java default.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class DieselObject implements Serializable {


    private long dieselId;
    private long literQuantity;
    private long allowanceAmount;
    private long installementsCount;
    private String deliveryAddress;
    /**
     * Both flags default to false and are independent; nothing here stops allowance and payRoll
     * from being set together.
     */
    private boolean allowance;
    private boolean payRoll;
    /**
     * Note and deliveryAddress stay null until set, since no default is assigned.
     */
    private String note;

    public long getDieselId() {
        return dieselId;
    }

    public void setDieselId(int dieselId) {
        this.dieselId = dieselId;
    }

    public long getLiterQuantity() {
        return literQuantity;
    }

    public void setLiterQuantity(int literQuantity) {
        this.literQuantity = literQuantity;
    }

    public long getAllowanceAmount() {
        return allowanceAmount;
    }

    public void setAllowanceAmount(int allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    public long getInstallementsCount() {
        return installementsCount;
    }

    public void setInstallementsCount(int installementsCount) {
        this.installementsCount = installementsCount;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isAllowance() {
        return allowance;
    }

    public void setAllowance(boolean allowance) {
        this.allowance = allowance;
    }

    public boolean isPayRoll() {
        return payRoll;
    }

    public void setPayRoll(boolean payRoll) {
        this.payRoll = payRoll;
    }
}
