/*
 * Serializable data holder for one category. It carries an id, English and Arabic names, a group
 * id, an active-status string, and the clicked flag that the adapter uses as selection state.
 * Setters return this so calls can be chained.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder;

import java.io.Serializable;

public class CategoryObject implements Serializable {
    private String categoryid;
    private String name;
    private String nameAr;
    private String zainGroupId;
    private String activeStatus;
    /**
     * Starts false. The field is not transient, so the selection flag is serialized along with the
     * data.
     */
    private boolean clicked = false;

    public boolean isClicked() {
        return clicked;
    }

    public CategoryObject setClicked(boolean clicked) {
        this.clicked = clicked;
        return this;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public CategoryObject setCategoryid(String categoryid) {
        this.categoryid = categoryid;
        return this;
    }

    public String getName() {
        return name;
    }

    public CategoryObject setName(String name) {
        this.name = name;
        return this;
    }

    public String getNameAr() {
        return nameAr;
    }

    public CategoryObject setNameAr(String nameAr) {
        this.nameAr = nameAr;
        return this;
    }

    public String getZainGroupId() {
        return zainGroupId;
    }

    public CategoryObject setZainGroupId(String zainGroupId) {
        this.zainGroupId = zainGroupId;
        return this;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public CategoryObject setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
        return this;
    }
}
