/*
 * Serializable location holding country, city, street and coordinates as strings, with setters
 * that return this for chaining. The constructor sets the text fields to "" and both coordinates
 * to "-1", so a fresh object has no null fields. isCoordinateEmpty then treats "-1" or a blank
 * value as no coordinate.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.util.AppUtils;

import java.io.Serializable;

public class LocationObj implements Serializable {

    private String country;
    private String city;
    private String street;
    private String longitude;
    private String latitude;

    public LocationObj() {
        this.country = "";
        this.city = "";
        this.street = "";
        this.latitude = "-1";
        this.longitude = "-1";
    }

    /**
     * Checks the coordinate passed in rather than a field, so callers pass getLatitude() or
     * getLongitude(). The equals check runs only when AppUtils.isBlank returns false.
     */
    public boolean isCoordinateEmpty(String coordinate) {
        return AppUtils.isBlank(coordinate) || coordinate.equals("-1");
    }

    public String getLatitude() {
        return latitude;
    }

    public LocationObj setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getLongitude() {
        return longitude;
    }

    public LocationObj setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getStreet() {
        return street;
    }

    public LocationObj setStreet(String street) {
        this.street = street;
        return this;
    }

    public String getCity() {
        return city;
    }

    public LocationObj setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public LocationObj setCountry(String country) {
        this.country = country;
        return this;
    }
}
