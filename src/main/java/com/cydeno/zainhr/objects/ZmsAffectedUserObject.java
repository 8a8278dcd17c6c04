/*
 * Models one affected-user entry as Gson reads it: requested voucher and cash values, approved
 * points and cash, publication details, and nested category, user and approval-status objects.
 * Fields are public and also have getters and setters, so both access paths change the same state.
 * Nothing here relates requested amounts to approved ones; each is stored on its own.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.cydeno.zainhr.view.model.ZmsCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZmsAffectedUserObject implements Serializable {

    @SerializedName("zmsAffectedUserId")
    @Expose
    public Integer zmsAffectedUserId;
    /**
     * Boxed Integer, so a missing or null key leaves it null, and unboxing it into an int without
     * a null check throws NullPointerException.
     */
    @SerializedName("requestedVoucherValue")
    @Expose
    public Integer requestedVoucherValue;
    @SerializedName("requestedCashValue")
    @Expose
    public Integer requestedCashValue;
    @SerializedName("requestedDescriptionNote")
    @Expose
    public String requestedDescriptionNote;
    @SerializedName("approvedPoints")
    @Expose
    public Integer approvedPoints;
    @SerializedName("approvedCash")
    @Expose
    public Integer approvedCash;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String for text, a
     * Double for any number, a map for an object, or null. Readers must check the runtime type
     * before casting, and the same holds for publishDate, publishTime, requestTypId and
     * senderPfNumber.
     */
    @SerializedName("approvedDescriptionNote")
    @Expose
    public Object approvedDescriptionNote;
    @SerializedName("publishDate")
    @Expose
    public Object publishDate;
    @SerializedName("publishTime")
    @Expose
    public Object publishTime;
    @SerializedName("impact")
    @Expose
    public String impact;
    /**
     * The key is spelled "requestTypId" and must stay as the JSON spells it.
     */
    @SerializedName("requestTypId")
    @Expose
    public Object requestTypId;
    @SerializedName("senderPfNumber")
    @Expose
    public Object senderPfNumber;
    /**
     * Nested objects are parsed into their own types, and an absent key leaves each one null.
     */
    @SerializedName("zmsCategory")
    @Expose
    public ZmsCategory zmsCategory;
    @SerializedName("user")
    @Expose
    public UserObject user;
    @SerializedName("approvalStatus")
    @Expose
    public ApprovalStatusObject approvalStatus;

    public Integer getZmsAffectedUserId() {
        return zmsAffectedUserId;
    }

    public void setZmsAffectedUserId(Integer zmsAffectedUserId) {
        this.zmsAffectedUserId = zmsAffectedUserId;
    }

    public Integer getRequestedVoucherValue() {
        return requestedVoucherValue;
    }

    public void setRequestedVoucherValue(Integer requestedVoucherValue) {
        this.requestedVoucherValue = requestedVoucherValue;
    }

    public Integer getRequestedCashValue() {
        return requestedCashValue;
    }

    public void setRequestedCashValue(Integer requestedCashValue) {
        this.requestedCashValue = requestedCashValue;
    }

    public String getRequestedDescriptionNote() {
        return requestedDescriptionNote;
    }

    public void setRequestedDescriptionNote(String requestedDescriptionNote) {
        this.requestedDescriptionNote = requestedDescriptionNote;
    }

    public Integer getApprovedPoints() {
        return approvedPoints;
    }

    public void setApprovedPoints(Integer approvedPoints) {
        this.approvedPoints = approvedPoints;
    }

    public Integer getApprovedCash() {
        return approvedCash;
    }

    public void setApprovedCash(Integer approvedCash) {
        this.approvedCash = approvedCash;
    }

    public Object getApprovedDescriptionNote() {
        return approvedDescriptionNote;
    }

    public void setApprovedDescriptionNote(Object approvedDescriptionNote) {
        this.approvedDescriptionNote = approvedDescriptionNote;
    }

    public Object getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Object publishDate) {
        this.publishDate = publishDate;
    }

    public Object getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Object publishTime) {
        this.publishTime = publishTime;
    }

    public String getImpact() {
        return impact;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public Object getRequestTypId() {
        return requestTypId;
    }

    public void setRequestTypId(Object requestTypId) {
        this.requestTypId = requestTypId;
    }

    public Object getSenderPfNumber() {
        return senderPfNumber;
    }

    public void setSenderPfNumber(Object senderPfNumber) {
        this.senderPfNumber = senderPfNumber;
    }

    public ZmsCategory getZmsCategory() {
        return zmsCategory;
    }

    public void setZmsCategory(ZmsCategory zmsCategory) {
        this.zmsCategory = zmsCategory;
    }

    public UserObject getUser() {
        return user;
    }

    public void setUser(UserObject user) {
        this.user = user;
    }

    public ApprovalStatusObject getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(ApprovalStatusObject approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

}
