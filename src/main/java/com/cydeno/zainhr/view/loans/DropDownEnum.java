/*
 * Kinds of drop-down rows, stored in DropDownItem.type to tell rows apart.
 */
package com.cydeno.zainhr.view.loans;

public enum DropDownEnum {
    NUMBER_OF_INSTALLMENTS,
    INSTALLMENTS,
    PREFERRED_CLASS,
    PREFERRED_AIR_LINE,
    ROOMS,
    CATEGORY_OF_ZMS,
    AMOUNT_OF_IMPACT,
    BANKS
}
