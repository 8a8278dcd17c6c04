/*
 * Kinds of popup entries; installment options are tagged NUMBER_OF_INSTALLMENTS.
 */
package com.cydeno.zainhr.view.loans;

public enum  PopupEnum {
    NUMBER_OF_INSTALLMENTS,
    PREFERRED_CLASS,
    PREFERRED_AIRLINE,
    CATEGORY_OF_ZMS,
    AMOUNT_OF_IMPACT,
    BANKS
}
