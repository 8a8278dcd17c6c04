package com.cydeno.zainhr.view.travel;

import java.io.Serializable;

/**
 * An airline a ticket can be asked on.
 */
public class Airline implements Serializable {
    /**
     * Serializable so a chosen airline can be put in an Intent extra or a Bundle.
     */
    public long airlinesId;
    public String name;
}
