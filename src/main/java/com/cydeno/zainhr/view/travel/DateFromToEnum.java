package com.cydeno.zainhr.view.travel;

/**
 * Which form a from-to date row belongs to: an airline ticket or a hotel reservation.
 */
public enum DateFromToEnum {
    AIRLINE, RESERVATION
}
