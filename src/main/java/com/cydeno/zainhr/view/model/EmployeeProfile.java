/*
 * Employee profile record that Gson fills from the JSON keys named in each @SerializedName, and
 * that Android can pass between components as a Parcelable. Every field has a getter and a setter
 * that returns this, so several values can be set in one chained expression. writeToParcel and the
 * Parcel constructor copy the same 24 fields in the same order and with the same types. CREATOR is
 * the hook Android uses to reach that constructor, so changing either side alone shifts every
 * later value.
 */
package com.cydeno.zainhr.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeProfile implements Parcelable {
    /**
     * RewardRequestFragment copies only this value into the employee it sends. As a primitive
     * long, it stays 0 when the JSON has no such key.
     */
    @SerializedName("pfNumber")
    @Expose
    public long pfNumber;
    @SerializedName("zainGroupId")
    @Expose
    public long zainGroupId;
    @SerializedName("userBio")
    @Expose
    public String userBio;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("avatarUrl")
    @Expose
    public String avatarUrl;
    @SerializedName("coverUrl")
    @Expose
    public String coverUrl;
    @SerializedName("userPosition")
    @Expose
    public String userPosition;
    @SerializedName("nameAr")
    @Expose
    public String nameAr;
    @SerializedName("zainBranchAr")
    @Expose
    public String zainBranchAr;
    @SerializedName("userPositionAr")
    @Expose
    public String userPositionAr;
    @SerializedName("pOBOX")
    @Expose
    public String pOBOX;
    @SerializedName("linkedinUsername")
    @Expose
    public String linkedinUsername;
    @SerializedName("emailAddress")
    @Expose
    public String emailAddress;
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("telephoneNumber")
    @Expose
    public String telephoneNumber;
    @SerializedName("faxNumber")
    @Expose
    public String faxNumber;
    /**
     * The JSON key is also spelled "mangerPf", so the field and its key must keep this exact
     * spelling to keep mapping.
     */
    @SerializedName("mangerPf")
    @Expose
    public long mangerPf;
    @SerializedName("postCount")
    @Expose
    public long postCount;
    @SerializedName("commentCount")
    @Expose
    public long commentCount;
    /**
     * Goes into the Parcel as a single byte, because Parcel has no boolean slot used here.
     */
    @SerializedName("secondTimeRequest")
    @Expose
    public boolean secondTimeRequest;
    @SerializedName("website")
    @Expose
    public String website;
    @SerializedName("likeCount")
    @Expose
    public long likeCount;
    @SerializedName("zainBranchEn")
    @Expose
    public String zainBranchEn;
    public int idEmployee;

    /**
     * Gson uses this no-arg constructor to create instances. RewardRequestFragment also calls it
     * and then sets only pfNumber, so every other field keeps its default of null, 0 or false.
     */
    public EmployeeProfile() {
    }

    public long getPfNumber() {
        return pfNumber;
    }

    /**
     * Returns this, so calls can be chained, as in new
     * EmployeeProfile().setPfNumber(5).setUserName("x"); each setter below follows the same
     * pattern.
     */
    public EmployeeProfile setPfNumber(long pfNumber) {
        this.pfNumber = pfNumber;
        return this;
    }

    public long getZainGroupId() {
        return zainGroupId;
    }

    public EmployeeProfile setZainGroupId(long zainGroupId) {
        this.zainGroupId = zainGroupId;
        return this;
    }

    public String getUserBio() {
        return userBio;
    }

    public EmployeeProfile setUserBio(String userBio) {
        this.userBio = userBio;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public EmployeeProfile setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public EmployeeProfile setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public EmployeeProfile setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public EmployeeProfile setUserPosition(String userPosition) {
        this.userPosition = userPosition;
        return this;
    }

    public String getNameAr() {
        return nameAr;
    }

    public EmployeeProfile setNameAr(String nameAr) {
        this.nameAr = nameAr;
        return this;
    }

    public String getZainBranchAr() {
        return zainBranchAr;
    }

    public EmployeeProfile setZainBranchAr(String zainBranchAr) {
        this.zainBranchAr = zainBranchAr;
        return this;
    }

    public String getUserPositionAr() {
        return userPositionAr;
    }

    public EmployeeProfile setUserPositionAr(String userPositionAr) {
        this.userPositionAr = userPositionAr;
        return this;
    }

    public String getpOBOX() {
        return pOBOX;
    }

    public EmployeeProfile setpOBOX(String pOBOX) {
        this.pOBOX = pOBOX;
        return this;
    }

    public String getLinkedinUsername() {
        return linkedinUsername;
    }

    public EmployeeProfile setLinkedinUsername(String linkedinUsername) {
        this.linkedinUsername = linkedinUsername;
        return this;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public EmployeeProfile setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        return this;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public EmployeeProfile setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public EmployeeProfile setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
        return this;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public EmployeeProfile setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
        return this;
    }

    public long getMangerPf() {
        return mangerPf;
    }

    public EmployeeProfile setMangerPf(long mangerPf) {
        this.mangerPf = mangerPf;
        return this;
    }

    public long getPostCount() {
        return postCount;
    }

    public EmployeeProfile setPostCount(long postCount) {
        this.postCount = postCount;
        return this;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public EmployeeProfile setCommentCount(long commentCount) {
        this.commentCount = commentCount;
        return this;
    }

    public boolean isSecondTimeRequest() {
        return secondTimeRequest;
    }

    public EmployeeProfile setSecondTimeRequest(boolean secondTimeRequest) {
        this.secondTimeRequest = secondTimeRequest;
        return this;
    }

    public String getWebsite() {
        return website;
    }

    public EmployeeProfile setWebsite(String website) {
        this.website = website;
        return this;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public EmployeeProfile setLikeCount(long likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public String getZainBranchEn() {
        return zainBranchEn;
    }

    public EmployeeProfile setZainBranchEn(String zainBranchEn) {
        this.zainBranchEn = zainBranchEn;
        return this;
    }

    public int getIdEmployee() {
        return idEmployee;
    }

    public EmployeeProfile setIdEmployee(int idEmployee) {
        this.idEmployee = idEmployee;
        return this;
    }

    /**
     * Returns the single static CREATOR instance below.
     */
    public static Creator<EmployeeProfile> getCREATOR() {
        return CREATOR;
    }

    /**
     * A Parcel stores no field names, so each read takes the next value by position, in exactly
     * the order writeToParcel wrote them. Strings written as null are read back as null, so null
     * fields survive the round trip.
     */
    protected EmployeeProfile(Parcel in) {
        pfNumber = in.readLong();
        zainGroupId = in.readLong();
        userBio = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
        coverUrl = in.readString();
        userPosition = in.readString();
        nameAr = in.readString();
        zainBranchAr = in.readString();
        userPositionAr = in.readString();
        pOBOX = in.readString();
        linkedinUsername = in.readString();
        emailAddress = in.readString();
        mobileNumber = in.readString();
        telephoneNumber = in.readString();
        faxNumber = in.readString();
        mangerPf = in.readLong();
        postCount = in.readLong();
        commentCount = in.readLong();
        // Any nonzero byte counts as true, and writeToParcel only ever writes 1 or 0.
        secondTimeRequest = in.readByte() != 0;
        website = in.readString();
        likeCount = in.readLong();
        zainBranchEn = in.readString();
        idEmployee = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels, so the field must
     * stay public static final under this name.
     */
    public static final Creator<EmployeeProfile> CREATOR = new Creator<EmployeeProfile>() {
        @Override
        public EmployeeProfile createFromParcel(Parcel in) {
            return new EmployeeProfile(in);
        }

        @Override
        public EmployeeProfile[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the framework to fill.
            return new EmployeeProfile[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pfNumber);
        dest.writeLong(zainGroupId);
        dest.writeString(userBio);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(coverUrl);
        dest.writeString(userPosition);
        dest.writeString(nameAr);
        dest.writeString(zainBranchAr);
        dest.writeString(userPositionAr);
        dest.writeString(pOBOX);
        dest.writeString(linkedinUsername);
        dest.writeString(emailAddress);
        dest.writeString(mobileNumber);
        dest.writeString(telephoneNumber);
        dest.writeString(faxNumber);
        dest.writeLong(mangerPf);
        dest.writeLong(postCount);
        dest.writeLong(commentCount);
        // Writes 1 for true and 0 for false. The constructor decodes it with its != 0 test.
        dest.writeByte((byte) (secondTimeRequest ? 1 : 0));
        dest.writeString(website);
        dest.writeLong(likeCount);
        dest.writeString(zainBranchEn);
        dest.writeInt(idEmployee);
    }
}
