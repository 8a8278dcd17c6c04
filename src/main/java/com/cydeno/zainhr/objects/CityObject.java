package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * A city of an airline-ticket request.
 */
public class CityObject implements Serializable {
    /**
     * Serializable, so a city can travel in an Intent or Bundle.
     */
    private long citiesId;
    private String name;

    public String getName() {
        return name;
    }
}
