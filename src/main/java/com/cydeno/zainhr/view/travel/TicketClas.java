package com.cydeno.zainhr.view.travel;

import java.io.Serializable;

/**
 * A ticket class (economy, business ...).
 */
public class TicketClas implements Serializable {
    /**
     * Serializable, like Airline, so a chosen class can be put in an Intent or a Bundle.
     */
    public long ticketId;
    public String ticketName;
}
