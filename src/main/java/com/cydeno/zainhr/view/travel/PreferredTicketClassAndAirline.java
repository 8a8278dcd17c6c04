package com.cydeno.zainhr.view.travel;

import java.util.ArrayList;

/**
 * The ticket classes and airlines a request may name.
 */
public class PreferredTicketClassAndAirline {
    /**
     * Either list is null, not empty, until filled; neither has a default.
     */
    public ArrayList<Airline> airline;
    public ArrayList<TicketClas> ticketClass;
}
