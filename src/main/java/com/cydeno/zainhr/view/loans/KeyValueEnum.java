/*
 * Kinds of text-entry rows; the holder sets input rules from them.
 */
package com.cydeno.zainhr.view.loans;

public enum KeyValueEnum {
    NUMBER_OF_LITERS,
    AMOUNT_FROM_ALLOWANCE,
    NUMBER_OF_INSTALLMENTS,
    MONTHLY_BANK_INSTALLMENTS,
    REQUESTED_AMOUNT,
    HOW_MUCH,
    GOING_TO,
    ROOMS
}
