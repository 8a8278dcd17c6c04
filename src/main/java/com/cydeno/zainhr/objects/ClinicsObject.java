/*
 * Medical search result subclass that only returns type code 5 from getType.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class ClinicsObject extends MedicalSearchResultObject implements Serializable {
    public ClinicsObject() {}

    @Override
    public int getType() {
        return 5;
    }
}
