/*
 * Kinds of note rows; the diesel form creates NOTE and DELIVERY_ADDRESS cards.
 */
package com.cydeno.zainhr.view.loans;

public enum  NoteEnum {
    NOTE,
    DELIVERY_ADDRESS,
    REASON
}
