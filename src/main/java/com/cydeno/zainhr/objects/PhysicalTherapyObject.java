/*
 * A medical search result whose getType always returns the fixed code 6.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class PhysicalTherapyObject extends MedicalSearchResultObject implements Serializable {

    @Override
    public int getType() {
        return 6;
    }


}
