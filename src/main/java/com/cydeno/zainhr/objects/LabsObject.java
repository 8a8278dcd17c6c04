package com.cydeno.zainhr.objects;

import java.io.Serializable;

/**
 * Search result whose type code is 4.
 */
public class LabsObject extends MedicalSearchResultObject implements Serializable {

    public LabsObject() {
    }

    @Override
    public int getType() {
        return 4;
    }
}
