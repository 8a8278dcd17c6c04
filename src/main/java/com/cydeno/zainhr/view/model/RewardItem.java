/*
 * Carries one person's reward entry: the editable cash, points and reason texts, the two toggle
 * flags, an impact label and the selected EmployeeProfile. The entry can be passed through a
 * Parcel, but writeToParcel and the Parcel constructor must keep the same field order and types,
 * because a Parcel stores no field names. Cash and points hold the raw text typed into the row, so
 * they may be null, empty or non-numeric.
 */
package com.cydeno.zainhr.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardItem implements Parcelable {
    public int id;
    public String fullName;
    public String cash;
    public String points;
    public String amountOfImpact;
    public String reason;
    public boolean isCashChecked;
    public boolean isPointsChecked;
    public EmployeeProfile user;

    public RewardItem(int id) {
        this.id = id;
    }

    public RewardItem() {
    }

    protected RewardItem(Parcel in) {
        fullName = in.readString();
        cash = in.readString();
        points = in.readString();
        amountOfImpact = in.readString();
        reason = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isCashChecked = in.readByte() != 0;
        isPointsChecked = in.readByte() != 0;
        id = in.readInt();
        user = in.readParcelable(EmployeeProfile.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(cash);
        dest.writeString(points);
        dest.writeString(amountOfImpact);
        dest.writeString(reason);
        dest.writeByte((byte) (isCashChecked ? 1 : 0));
        dest.writeByte((byte) (isPointsChecked ? 1 : 0));
        dest.writeInt(id);
        // flags is passed on to the nested profile. A null user is written as null and reads back
        // as null.
        dest.writeParcelable(user, flags);
    }

    public static final Parcelable.Creator<RewardItem> CREATOR = new Parcelable.Creator<RewardItem>() {
        @Override
        public RewardItem createFromParcel(Parcel in) {
            return new RewardItem(in);
        }

        @Override
        public RewardItem[] newArray(int size) {
            return new RewardItem[size];
        }
    };
}
