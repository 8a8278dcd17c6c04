/*
 * One row of a directory list, either a user entry or a letter header, as marked by rowType. Every
 * setter returns this, so a row can be built in a single chained expression.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class DirectoryObject implements Serializable {


    private String userId;
    private String userName;
    private String userPosition;
    private String userImage;

    /**
     * Used alongside rowType. Setting letter does not clear the user fields, and setting user
     * fields does not clear letter.
     */
    private String letter;

    /**
     * Public as well as having accessors, so code can read or write it directly. It is null until
     * set.
     */
    public Type rowType;


    public DirectoryObject() {
    }

    public String getUserId() {
        return userId;
    }

    public DirectoryObject setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public DirectoryObject setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public DirectoryObject setUserPosition(String userPosition) {
        this.userPosition = userPosition;
        return this;
    }

    public String getUserImage() {
        return userImage;
    }

    public DirectoryObject setUserImage(String userImage) {
        this.userImage = userImage;
        return this;
    }

    public String getLetter() {
        return letter;
    }

    public DirectoryObject setLetter(String letter) {
        this.letter = letter;
        return this;
    }

    public Type getRowType() {
        return rowType;
    }

    public DirectoryObject setRowType(Type rowType) {
        this.rowType = rowType;
        return this;
    }

    /**
     * The two kinds of row this object can stand for; this class only stores the chosen value.
     */
    public enum Type {
        User_Row, LetterRow
    }

}
