/*
 * A tag with a label and a colour string for the filter library's FilterModel, which reads the
 * label through getText. Both setters return this, so new TagObject().setText("a").setColor("b")
 * chains.
 */
package com.cydeno.zainhr.objects;

import com.yalantis.filter.model.FilterModel;

import java.io.Serializable;

public class TagObject implements FilterModel, Serializable {


    @Override
    public String getText() {
        return text;
    }

    public TagObject setText(String text)
    {
        this.text = text;
        return this;
    }

    public String getColor() {
        return color;
    }

    public TagObject setColor(String color) {
        this.color = color;
        return this;
    }
    private String text;
    private String color;
}
