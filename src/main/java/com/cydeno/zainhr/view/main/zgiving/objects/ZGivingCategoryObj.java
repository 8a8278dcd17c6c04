/*
 * Serializable description of a giving category: its id, name, icon URL, case count and an isMulti
 * flag. getType returns 0 here and is overridden to return 1 by InternalCasesCategoryObj and 2 by
 * GivingHistoryCategoryObj, so the type number tells the kinds apart.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import java.io.Serializable;

public class ZGivingCategoryObj implements Serializable {

    int zgivingCategoryId;
    boolean isMulti;
    String zgivingCateogoryName;
    String iconUrl;
    int numberOfCases;

    public ZGivingCategoryObj() {
    }

    /**
     * Sets only the name. The id and count keep their Java default of 0, isMulti stays false and
     * iconUrl stays null.
     */
    public ZGivingCategoryObj(String zgivingCateogoryName) {
        this.zgivingCateogoryName = zgivingCateogoryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getNumberOfCases() {
        return numberOfCases;
    }

    public void setNumberOfCases(int numberOfCases) {
        this.numberOfCases = numberOfCases;
    }

    public int getZgivingCategoryId() {
        return zgivingCategoryId;
    }

    public void setZgivingCategoryId(int zgivingCategoryId) {
        this.zgivingCategoryId = zgivingCategoryId;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public String getZgivingCateogoryName() {
        return zgivingCateogoryName;
    }

    public void setZgivingCateogoryName(String zgivingCateogoryName) {
        this.zgivingCateogoryName = zgivingCateogoryName;
    }

    public int getType() {
        return 0;
    }
}
