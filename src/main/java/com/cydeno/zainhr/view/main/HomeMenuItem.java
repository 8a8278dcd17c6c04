/*
 * Holds one home menu entry (an image resource int, a text label, an id, an English name and an
 * icon URL) and lets it travel between Android components inside a Parcel. CREATOR rebuilds an
 * item through the Parcel constructor, which reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.cydeno.zainhr.view.main;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeMenuItem implements Parcelable {


    /**
     * The framework calls this to unparcel items and to allocate arrays of them.
     */
    public static final Parcelable.Creator<HomeMenuItem> CREATOR = new Parcelable.Creator<HomeMenuItem>() {
        @Override
        public HomeMenuItem createFromParcel(Parcel in) {
            return new HomeMenuItem(in);
        }

        @Override
        public HomeMenuItem[] newArray(int size) {
            return new HomeMenuItem[size];
        }
    };

    private int imageViewIDs;
    private String textView;
    private int id;
    private String nameEn;
    private String iconUrl;

    /**
     * Sets only the image and the label, so id stays 0 and nameEn and iconUrl stay null until
     * their setters run.
     */
    public HomeMenuItem(int imageViewIDs, String textView) {
        this.imageViewIDs = imageViewIDs;
        this.textView = textView;
    }

    /**
     * Reads int, String, int, String, String. This order must match writeToParcel field for field,
     * or values land in the wrong fields.
     */
    protected HomeMenuItem(Parcel in) {
        imageViewIDs = in.readInt();
        textView = in.readString();
        id = in.readInt();
        nameEn = in.readString();
        iconUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getIconurl() {
        return iconUrl;
    }

    public void setIconurl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getImageView() {
        return imageViewIDs;
    }

    public void setImageView(int imageViewIDs) {
        this.imageViewIDs = imageViewIDs;
    }

    public String getTextView() {
        return textView;
    }

    public void setTextView(String textView) {
        this.textView = textView;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageViewIDs);
        dest.writeString(textView);
        dest.writeInt(id);
        dest.writeString(nameEn);
        dest.writeString(iconUrl);
    }
}
