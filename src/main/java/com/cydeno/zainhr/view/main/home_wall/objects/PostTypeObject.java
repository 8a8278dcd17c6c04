/*
 * Holds a post type's id and title as strings, with setters that return this.
 * PostObject.getViewType compares this id with each Constants.PostType id written as a decimal
 * string.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class PostTypeObject implements Serializable {


    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public PostTypeObject setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PostTypeObject setTitle(String title) {
        this.title = title;
        return this;
    }
}
