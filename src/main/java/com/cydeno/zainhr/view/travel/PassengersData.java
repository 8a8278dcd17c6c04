/*
 * Guest counts kept as the raw text of their fields, which may be empty.
 */
package com.cydeno.zainhr.view.travel;

public class PassengersData {
    public int titleRes;
    public String adults;
    public String children;
    public String infants;

    public PassengersData() {
    }
}
