/*
 * Chosen origin and destination cities: names for display, ids for the request.
 */
package com.cydeno.zainhr.view.travel;

public class CityNameItem {
    public String fromName, toName;
    public int fromId, toId;
}
