/*
 * Carries three forecast days and the state of the home wall's weather card. It is Serializable,
 * which lets it travel as the "weatherObject" intent extra that WeatherActivity reads back.
 */
package com.cydeno.zainhr.view.weather_screen;

import com.cydeno.zainhr.objects.WeatherDay;
import com.cydeno.zainhr.view.main.home_wall.view_holders.WeatherViewHolder;

import java.io.Serializable;

/**
 * The three-day forecast under "Weather", and which state the home wall's weather card shows.
 */
public class WeatherObject implements Serializable {
    private WeatherDay firstDay;
    private WeatherDay secondDay;
    private WeatherDay thirdDay;
    /**
     * A new object starts in the Weather case until setWeatherCases replaces it.
     */
    private WeatherViewHolder.WeatherCases weatherCases = WeatherViewHolder.WeatherCases.Weather;

    public WeatherDay getFirstDay() {
        return firstDay;
    }

    public WeatherDay getSecondDay() {
        return secondDay;
    }

    public WeatherDay getThirdDay() {
        return thirdDay;
    }

    public WeatherViewHolder.WeatherCases getWeatherCases() {
        return weatherCases;
    }

    /**
     * Returns this so the call can be chained straight after construction.
     */
    public WeatherObject setWeatherCases(WeatherViewHolder.WeatherCases weatherCases) {
        this.weatherCases = weatherCases;
        return this;
    }
}
