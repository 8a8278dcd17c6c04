/*
 * Serializable holder for one giving-history entry: title, date, image and payment as plain
 * strings, an int type, and a list of CategoryObject from the home wall package. No parsing or
 * formatting happens here, and each getter returns the stored value as set.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GivingHestory implements Serializable {

    private String givingTitle;
    private String givingDate;
    private String givingImg;
    private String givingPayment;
    /**
     * Starts as an empty list, so getCategories returns a non-null list until setCategories
     * replaces it, possibly with null.
     */
    private ArrayList<CategoryObject> categories = new ArrayList<>();
    private int type;

    public ArrayList<CategoryObject> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryObject> categories) {
        this.categories = categories;
    }

    public String getGivingTitle() {
        return givingTitle;
    }

    public void setGivingTitle(String givingTitle) {
        this.givingTitle = givingTitle;
    }

    public String getGivingDate() {
        return givingDate;
    }

    public void setGivingDate(String givingDate) {
        this.givingDate = givingDate;
    }

    public String getGivingImg() {
        return givingImg;
    }

    public void setGivingImg(String givingImg) {
        this.givingImg = givingImg;
    }

    public String getGivingPayment() {
        return givingPayment;
    }

    public void setGivingPayment(String givingPayment) {
        this.givingPayment = givingPayment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
