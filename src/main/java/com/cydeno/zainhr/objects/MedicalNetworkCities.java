package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * A city of the medical network filter.
 */
public class MedicalNetworkCities implements Serializable {
    /**
     * Serializable, so a chosen city can be passed in an Intent or Bundle.
     */
    private int cityId;
    private String name;

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }
}
