package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * The weather of one part of a day: felt temperature, condition text and icon URL.
 */
public class WeatherDayTime implements Serializable {
    /**
     * realFeel is a whole number; statusEn is English only; icon is a URL.
     */
    private int realFeel;
    private String statusEn;
    private String icon;

    public int getRealFeel() {
        return realFeel;
    }

    public String getStatusEn() {
        return statusEn;
    }

    public String getIcon() {
        return icon;
    }
}
