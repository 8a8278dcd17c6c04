/*
 * Parcelable record for one picker image. writeToParcel writes id, name and path in that order,
 * and the private Parcel constructor reads them back in the same order. isSelected is not
 * parceled, so a copy read from a Parcel starts unselected.
 */
package com.darsh.multipleimageselect.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image
implements Parcelable {

    /** The id of image. */
    public long id;

    /** The name of image. */
    public String name;

    /** The file path of image. */
    public String path;

    /** Whether the image is currently selected. */
    public boolean isSelected;


    public Image(long id, String name, String path, boolean isSelected) {

        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The write order must stay in step with the reads in Image(Parcel), or fields come back
        // swapped.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {

        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Reads in write order; isSelected keeps its default, false.
     */
    private Image(Parcel parcel) {

        id = parcel.readLong();
        name = parcel.readString();
        path = parcel.readString();
    }
}
