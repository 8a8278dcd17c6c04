/*
 * A medical search result whose getType always returns the fixed code 7.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class RadiologyCentersObject extends MedicalSearchResultObject implements Serializable {

    @Override
    public int getType() {
        return 7;
    }

}
