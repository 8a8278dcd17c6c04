/*
 * Carries one user's profile and post data (texts, dates, counts, image URLs, card images and
 * paths) as a plain object that can be passed between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because the Parcel
 * format holds no field names. CREATOR lets Android rebuild the object, or an array of them, from
 * a Parcel. Most setters return the instance, so several can be chained on one line.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserObject implements Parcelable, Serializable
{

    private String pfNumber;
    private String text;
    private String edited;
    private String lastEditedDate;
    private String date;
    private UserLocalObject userLocal;
    /**
     * Held as a String, not a number, so callers must parse it themselves before doing any
     * arithmetic with it.
     */
    private String numberOFLikes;
    private int zainGroupId;
    private String userBio;
    private String userName;
    private String avatarUrl;
    private String coverUrl;
    private String userPosition;
    private String mangerPf;
    private  String userTokeField;
    /**
     * These card fields are public and have no accessors, so other code reads and writes them
     * directly.
     */
    public boolean frontCardVisible;
    public Bitmap frontBitmapCard;
    public Bitmap backBitmapCard;
    public String cardFrontPath;
    public String cardBackPath;

    public UserObject() {}

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * value.
     */
    protected UserObject(Parcel in)
    {
        pfNumber = in.readString();
        text = in.readString();
        edited = in.readString();
        lastEditedDate = in.readString();
        date = in.readString();
        // readValue relies on the type tag that writeValue stored, so userLocal must be a type
        // that Parcel.writeValue supports. A null written on one side comes back as null.
        userLocal = (UserLocalObject) in.readValue(UserLocalObject.class.getClassLoader());
        numberOFLikes = in.readString();
        zainGroupId = in.readInt();
        userBio = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
        coverUrl = in.readString();
        userPosition = in.readString();
        mangerPf = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        frontCardVisible = in.readByte() != 0;
        // Both bitmaps are read as Parcelables, so a null written by writeToParcel comes back as
        // null.
        frontBitmapCard = in.readParcelable(Bitmap.class.getClassLoader());
        backBitmapCard = in.readParcelable(Bitmap.class.getClassLoader());
        cardFrontPath = in.readString();
        cardBackPath = in.readString();
    }

    /**
     * Writes the values in the order the Parcel constructor reads them. The flags are passed on to
     * the two bitmap writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(pfNumber);
        dest.writeString(text);
        dest.writeString(edited);
        dest.writeString(lastEditedDate);
        dest.writeString(date);
        dest.writeValue(userLocal);
        dest.writeString(numberOFLikes);
        dest.writeInt(zainGroupId);
        dest.writeString(userBio);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(coverUrl);
        dest.writeString(userPosition);
        dest.writeString(mangerPf);
        dest.writeByte((byte) (frontCardVisible ? 1 : 0));
        dest.writeParcelable(frontBitmapCard, flags);
        dest.writeParcelable(backBitmapCard, flags);
        dest.writeString(cardFrontPath);
        dest.writeString(cardBackPath);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flagged in the parcelled contents.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild objects from a Parcel; newArray only allocates the
     * array, and every slot starts as null.
     */
    public static final Creator<UserObject> CREATOR = new Creator<UserObject>() {
        public UserObject createFromParcel(Parcel in) {
            return new UserObject(in);
        }

        public UserObject[] newArray(int size) {
            return new UserObject[size];
        }
    };

    public String getNumberOFLikes() {
        return numberOFLikes;
    }

    /**
     * Returns this so setters can be chained, for example new
     * UserObject().setPfNumber(p).setText(t).
     */
    public UserObject setNumberOFLikes(String numberOFLikes) {
        this.numberOFLikes = numberOFLikes;
        return this;
    }

    public String getPfNumber() {
        return pfNumber;
    }

    public UserObject setPfNumber(String pfNumber) {
        this.pfNumber = pfNumber;
        return this;
    }

    public String getText() {
        return text;
    }

    public UserObject setText(String text) {
        this.text = text;
        return this;
    }

    public String getEdited() {
        return edited;
    }

    public UserObject setEdited(String edited)
    {
        this.edited = edited;
        return this;

    }

    public String getLastEditedDate() {
        return lastEditedDate;
    }

    public UserObject setLastEditedDate(String lastEditedDate)
    {
        this.lastEditedDate = lastEditedDate;
        return this;

    }

    public String getDate() {
        return date;
    }

    public UserObject setDate(String date)
    {
        this.date = date;
        return this;
    }

    public UserLocalObject getUserLocal() {
        return userLocal;
    }

    public UserObject setUserLocal(UserLocalObject userLocal) {
        this.userLocal = userLocal;
        return this;
    }

    public int getZainGroupId() {
        return zainGroupId;
    }

    public UserObject setZainGroupId(int zainGroupId) {
        this.zainGroupId = zainGroupId;
        return this;
    }

    public String getUserBio() {
        return userBio;
    }

    public UserObject setUserBio(String userBio) {
        this.userBio = userBio;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public UserObject setUserName(String userName)
    {
        this.userName = userName;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public UserObject setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public UserObject setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public String getUserPosition()
    {
        return userPosition;
    }

    public UserObject setUserPosition(String userPosition) {
        this.userPosition = userPosition;
        return this;
    }

    public String getMangerPf() {
        return mangerPf;
    }

    /**
     * Unlike most setters here, this one and setUserTokeField return void, so either one has to be
     * the last call in a chain.
     */
    public void setMangerPf(String mangerPf) {
        this.mangerPf = mangerPf;
    }

    public String getUserTokeField() {
        return userTokeField;
    }

    public void setUserTokeField(String userTokeField) {
        this.userTokeField = userTokeField;
    }

}
