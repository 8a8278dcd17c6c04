/*
 * Serializable record of one donation: an id, an amount, a category name and image, a date stored
 * as a long, and a status enum. Two getters derive display text instead of returning the raw
 * field: getAmount appends a currency suffix and getDateFormated formats the date.
 * DonationViewHolder shows these derived strings.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import com.cydeno.zainhr.util.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class ZgivingDonationObj implements Serializable {

    int zgivingDonationId;
    String amount;
    String zgivingCategoryName;
    String zgivingCatImg;
    long date;

    @SerializedName("zgivingDonationStatus")
    ZgivingDonationStatus zgivingDonationStatus;

    public ZgivingDonationStatus getZgivingDonationStatus() {
        return zgivingDonationStatus;
    }

    public void setZgivingDonationStatus(ZgivingDonationStatus zgivingDonationStatus) {
        this.zgivingDonationStatus = zgivingDonationStatus;
    }

    public int getZgivingDonationId() {
        return zgivingDonationId;
    }

    public void setZgivingDonationId(int zgivingDonationId) {
        this.zgivingDonationId = zgivingDonationId;
    }

    /**
     * Example: an amount stored as "25" is returned as "25 JOD".
     */
    public String getAmount() {
        return amount+" JOD";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getZgivingCategoryName() {
        return zgivingCategoryName;
    }

    public void setZgivingCategoryName(String zgivingCategoryName) {
        this.zgivingCategoryName = zgivingCategoryName;
    }

    public String getZgivingCatImg() {
        return zgivingCatImg;
    }

    public void setZgivingCatImg(String zgivingCatImg) {
        this.zgivingCatImg = zgivingCatImg;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDateFormated() {
        // Locale.getDefault() is read on every call, so the output follows the device's current
        // default locale.
        return AppUtils.formatDate(this.date, "dd MMM. yy", Locale.getDefault());
    }


    /**
     * Gson maps the status text onto these constants by name. DonationViewHolder reacts to
     * Approved and Rejected and leaves Submitted at the row's default icon.
     */
    public enum ZgivingDonationStatus implements Serializable {
        Submitted("Submitted"),
        Approved("Approved"),
        Rejected("Rejected");
        ZgivingDonationStatus() {
        }

        private ZgivingDonationStatus(String value) {
        }
    }

}
