/*
 * Category kind that adds a count of open cases; getType returns 1 to set it apart from plain and
 * history categories.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import java.io.Serializable;

public class InternalCasesCategoryObj extends ZGivingCategoryObj implements Serializable {

    int numberOfOpenCases;

    public int getNumberOfOpenCases() {
        return numberOfOpenCases;
    }

    public void setNumberOfOpenCases(int numberOfOpenCases) {
        this.numberOfOpenCases = numberOfOpenCases;
    }

    @Override
    public int getType() {
        return 1;
    }
}
