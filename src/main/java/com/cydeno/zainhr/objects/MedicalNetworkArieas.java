package com.cydeno.zainhr.objects;

/**
 * An area of a city in the medical network filter.
 */
public class MedicalNetworkArieas {
    /**
     * Unlike MedicalNetworkCities this is not Serializable, so it can't go into an Intent as it
     * is.
     */
    private int areaId;
    private String name;

    public int getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }
}
