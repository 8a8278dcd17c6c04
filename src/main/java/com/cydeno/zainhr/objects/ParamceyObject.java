/*
 * A medical search result whose getType always returns the fixed code 3.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class ParamceyObject extends MedicalSearchResultObject implements Serializable {

    @Override
    public int getType() {
        return 3;
    }

}
