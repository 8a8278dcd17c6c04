/*
 * Holds one medical provider returned by a search, with Gson filling the annotated fields from the
 * JSON keys named in @SerializedName. ParamceyObject, PhysicalTherapyObject and
 * RadiologyCentersObject add no fields of their own. They only override getType with the fixed
 * codes 3, 6 and 7, so results of mixed kinds in one list can be told apart by that number.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicalSearchResultObject implements Serializable {

    @Expose
    @SerializedName("id")
    public long id ;

    @Expose
    @SerializedName("name")
    public String name ;

    @Expose
    @SerializedName("location")
    public String location ;

    @Expose
    @SerializedName("specialtyName")
    public String specialtyName ;

    /**
     * The key is spelled "longtitude" and must match the incoming JSON; if the annotation value is
     * changed, Gson no longer fills this field and it stays 0.0.
     */
    @Expose
    @SerializedName("longtitude")
    public double longtitude ;

    @Expose
    @SerializedName("latitude")
    public double latitude ;

    @Expose
    @SerializedName("phoneNumber")
    public String phoneNumber ;

    @Expose
    @SerializedName("medicalNetworkCity")
    public MedicalNetworkCities medicalNetworkCity;

    @Expose
    @SerializedName("mediaURL")
    public String mediaUrl ;

    @Expose
    @SerializedName("dist")
    public double dist ;

    private boolean isSwipeRight;

    /**
     * No shown code writes this after its initializer, so the base class reports type 0, while the
     * subclasses ignore this field.
     */
    int type = 0 ;

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public double getLongtitude() {
        return longtitude;
    }

    /**
     * Takes a long that widens to double, so only whole values can be set here; setLongtitude(46)
     * stores 46.0. setLatitude and setDist behave the same way.
     */
    public void setLongtitude(long longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public MedicalNetworkCities getMedicalNetworkCity() {
        return medicalNetworkCity;
    }

    public void setMedicalNetworkCity(MedicalNetworkCities medicalNetworkCity) {
        this.medicalNetworkCity = medicalNetworkCity;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public double getDist() {
        return dist;
    }

    public void setDist(long dist) {
        this.dist = dist;
    }

    public boolean isSwipeRight() {
        return isSwipeRight;
    }

    public void setSwipeRight(boolean swipeRight) {
        isSwipeRight = swipeRight;
    }
}
