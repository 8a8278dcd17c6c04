/*
 * Holds one airline ticket request as a serializable bean: airline and ticket class, departure and
 * arrival cities, trip dates, passenger counts and a details id. Every method is a plain getter or
 * setter with no validation or conversion, so callers fill and read each field themselves. Dates
 * and passenger counts stay strings exactly as set. Because it is Serializable, it can be passed
 * whole between components, but only if the Airline, TicketClas and CityObject values it holds are
 * serializable too.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.view.travel.Airline;
import com.cydeno.zainhr.view.travel.TicketClas;

import java.io.Serializable;

public class AirlineTicketObject implements Serializable {

    private Airline airline;
    private CityObject flyingFormCity;
    private CityObject arrivedCity;
    /**
     * Defaults to false until set, and nothing in this class clears returnDate when it is true.
     */
    private boolean oneWayTicket;
    private TicketClas ticketClass;
    /**
     * Stored apart from arrivedCity; the setter keeps the string as given and nothing here links
     * the two.
     */
    private String arrivalCitiesId;
    /**
     * Plain text; no date pattern is parsed or checked in this class.
     */
    private String departureDate;
    private String returnDate;
    /**
     * Counts are strings, so a caller doing arithmetic must parse them and handle blank or
     * non-numeric values.
     */
    private String numberOfAdults;
    private String numberOfChildrens;
    private String numberOfInfants;
    /**
     * A primitive int, so an object that was never given an id reports 0 rather than null.
     */
    private int airlineTicketDetailsId;

    public AirlineTicketObject() {
    }

    public int getAirlineTicketDetailsId() {
        return airlineTicketDetailsId;
    }

    public void setAirlineTicketDetailsId(int airlineTicketDetailsId) {
        this.airlineTicketDetailsId = airlineTicketDetailsId;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getNumberOfAdults() {
        return numberOfAdults;
    }

    public void setNumberOfAdults(String numberOfAdults) {
        this.numberOfAdults = numberOfAdults;
    }

    public String getNumberOfChildrens() {
        return numberOfChildrens;
    }

    public void setNumberOfChildrens(String numberOfChildrens) {
        this.numberOfChildrens = numberOfChildrens;
    }

    public String getNumberOfInfants() {
        return numberOfInfants;
    }

    public void setNumberOfInfants(String numberOfInfants) {
        this.numberOfInfants = numberOfInfants;
    }

    public CityObject getFlyingFormCity() {
        return flyingFormCity;
    }

    public void setFlyingFormCity(CityObject flyingFormCity) {
        this.flyingFormCity = flyingFormCity;
    }

    public TicketClas getTicketClass() {
        return ticketClass;
    }

    public void setTicketClass(TicketClas ticketClass) {
        this.ticketClass = ticketClass;
    }

    public Airline getAirline() {
        return airline;
    }

    public void setAirline(Airline airline) {
        this.airline = airline;
    }

    public CityObject getArrivedCity() {
        return arrivedCity;
    }

    public void setArrivedCity(CityObject arrivedCity) {
        this.arrivedCity = arrivedCity;
    }

    public String getArrivalCitiesId() {
        return arrivalCitiesId;
    }

    public void setArrivalCitiesId(String arrivalCitiesId) {
        this.arrivalCitiesId = arrivalCitiesId;
    }

    public boolean isOneWayTicket() {
        return oneWayTicket;
    }

    public void setOneWayTicket(boolean oneWayTicket) {
        this.oneWayTicket = oneWayTicket;
    }
}
