/*
 * Groups two WeatherDayTime values, one for day and one for night, each null until its setter
 * runs.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class WeatherDay implements Serializable {

    WeatherDayTime day;
    WeatherDayTime night;

    public WeatherDayTime getDay() {
        return day;
    }

    public void setDay(WeatherDayTime day) {
        this.day = day;
    }

    public WeatherDayTime getNight() {
        return night;
    }

    public void setNight(WeatherDayTime night) {
        this.night = night;
    }
}
