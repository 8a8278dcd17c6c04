/*
 * Medical search result subclass whose only behaviour is returning type code 8 from getType.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class CentersObject extends MedicalSearchResultObject implements Serializable {
    public CentersObject() {
    }

    @Override
    public int getType() {
        return 8;
    }
}
