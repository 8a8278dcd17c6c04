/*
 * Serializable event category holding an id, a name, a colour code and a flag, plus the Android
 * views of the tab that shows it. The three view fields are transient. They are dropped on
 * serialization and come back null after deserialization, so callers set them again before
 * touching the tab.
 */
package com.cydeno.zainhr.objects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class EventCategories implements Serializable {
    private int eventCategoryId;
    private String name;
    private String hexCodeColour;
    private boolean bulitInJoin;
    private transient View tabView;
    private transient TextView tvTabTitle;
    private transient ImageView ivIndicator;


    public View getTabView() {
        return tabView;
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }

    public TextView getTvTabTitle() {
        return tvTabTitle;
    }

    public void setTvTabTitle(TextView tvTabTitle) {
        this.tvTabTitle = tvTabTitle;
    }

    public ImageView getIvIndicator() {
        return ivIndicator;
    }

    public void setIvIndicator(ImageView ivIndicator) {
        this.ivIndicator = ivIndicator;
    }

    public int getEventCategoryId() {
        return eventCategoryId;
    }

    public void setEventCategoryId(int eventCategoryId) {
        this.eventCategoryId = eventCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Adds "#" in front of the stored value, so a stored FF0000 is returned as #FF0000. A null
     * field yields "#null", because string concatenation turns null into "null".
     */
    public String getHexCodeColour() {
        return "#" + hexCodeColour;
    }

    public void setHexCodeColour(String hexCodeColour) {
        this.hexCodeColour = hexCodeColour;
    }

    public boolean isBulitInJoin() {
        return bulitInJoin;
    }

    public void setBulitInJoin(boolean bulitInJoin) {
        this.bulitInJoin = bulitInJoin;
    }
}
