/*
 * Serializable bean for a hotel reservation request: hotel name, check-in and check-out dates,
 * guest and room counts, room type and a details id. Every value except the id is a string stored
 * exactly as set. Parsing dates or counts, and checking that check-out comes after check-in, is
 * left to callers.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class HotelReservationObject implements Serializable {

    private String hotelName;
    /**
     * Plain text; no date pattern is applied or checked in this class.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * Guest counts are strings, so a caller doing arithmetic must parse them and handle blank or
     * non-numeric values.
     */
    private String numberOfAdults;
    private String numberOfChildrens;
    private String numberOfInfants;
    private String numberRooms;
    /**
     * Room type is free text; no fixed set of values is checked here.
     */
    private String hotelRoomType;
    /**
     * A primitive int, so a reservation that was never given an id reports 0.
     */
    private int hotelReservationDetailsId;

    public HotelReservationObject() {
    }

    public int getHotelReservationDetailsId() {
        return hotelReservationDetailsId;
    }

    public void setHotelReservationDetailsId(int hotelReservationDetailsId) {
        this.hotelReservationDetailsId = hotelReservationDetailsId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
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

    public String getNumberRooms() {
        return numberRooms;
    }

    public void setNumberRooms(String numberRooms) {
        this.numberRooms = numberRooms;
    }

    public String getHotelRoomType() {
        return hotelRoomType;
    }

    public void setHotelRoomType(String hotelRoomType) {
        this.hotelRoomType = hotelRoomType;
    }
}
