package com.darsh.multipleimageselect.model;

/**
 * A folder of pictures: its name and the path of its cover picture.
 */
public class Album {
    public String name;
    public String path;

    /**
     * Neither argument is checked; either may be null.
     */
    public Album(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
