/*
 * Marks whether a flight row is a return trip or one way.
 */
package com.cydeno.zainhr.view.travel;

public class FlightTypeData {
    public boolean returnTrip;
    public boolean oneWay;

    public FlightTypeData() {
    }
}
