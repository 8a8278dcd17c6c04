/*
 * Medical search result subclass whose only behaviour is returning type code 9 from getType.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class CompaniesObject extends MedicalSearchResultObject implements Serializable {
    public CompaniesObject() {
    }

    @Override
    public int getType() {
        return 9;
    }
}
