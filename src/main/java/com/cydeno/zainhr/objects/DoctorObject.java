package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * Search result whose type code is 1.
 */
public class DoctorObject extends MedicalSearchResultObject implements Serializable {
    public DoctorObject() {
    }

    @Override
    public int getType() {
        return 1;
    }
}
