/*
 * Holds one post category: its id, two name strings, a group id, an active flag and a clicked flag
 * for selection state. Each setter returns this, so several values can be set in one chained
 * expression.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class CategoryObject implements Serializable {

    private String categoryid;
    private String name;
    private String nameAr;
    private String zainGroupId;
    /**
     * Both flags start false until a setter changes them.
     */
    private boolean activeStatus, clicked;

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Returns this for chaining, like every setter in this class.
     */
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

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public CategoryObject setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
        return this;
    }
}
