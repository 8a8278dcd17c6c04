package com.cydeno.zainhr.view.travel;

/**
 * The reply of getPreferredTicketClassAndAirline.
 */
public class PreferredClassAirline {
    /**
     * Null until filled; nothing here gives it a default.
     */
    public PreferredTicketClassAndAirline preferredTicketClassAndAirline;
}
