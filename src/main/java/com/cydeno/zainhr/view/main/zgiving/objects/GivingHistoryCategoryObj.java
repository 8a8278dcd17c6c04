/*
 * Category kind marked by getType returning 2, with no extra fields.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import java.io.Serializable;

public class GivingHistoryCategoryObj extends ZGivingCategoryObj implements Serializable {

    @Override
    public int getType() {
        return 2;
    }
}
