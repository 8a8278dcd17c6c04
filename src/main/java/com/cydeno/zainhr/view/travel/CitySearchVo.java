/*
 * Parcels a city by writing and reading its fields in one fixed order, with the two booleans
 * stored as single bytes, 1 for true and 0 for false.
 */
package com.cydeno.zainhr.view.travel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city from the city search; flyingFrom and flyingTo tell which end of the trip it fills.
 */
public class CitySearchVo implements Parcelable {
    public long citiesId;
    public String name;
    public boolean flyingFrom;
    public boolean flyingTo;

    public CitySearchVo() {
    }

    /**
     * Must read in exactly writeToParcel's order; adding a field means changing both places
     * together.
     */
    protected CitySearchVo(Parcel in) {
        citiesId = in.readLong();
        name = in.readString();
        flyingFrom = in.readByte() != 0;
        flyingTo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(citiesId);
        dest.writeString(name);
        dest.writeByte((byte) (flyingFrom ? 1 : 0));
        dest.writeByte((byte) (flyingTo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CitySearchVo> CREATOR = new Creator<CitySearchVo>() {
        @Override
        public CitySearchVo createFromParcel(Parcel in) {
            return new CitySearchVo(in);
        }

        @Override
        public CitySearchVo[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable arrays need.
            return new CitySearchVo[size];
        }
    };
}
