package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * Search result whose type code is 2.
 */
public class HospitalObject extends MedicalSearchResultObject implements Serializable {
    public HospitalObject() {
    }

    @Override
    public int getType() {
        return 2;
    }
}
