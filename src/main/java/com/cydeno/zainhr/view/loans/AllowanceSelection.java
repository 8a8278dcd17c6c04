/*
 * Mutable pair of check states for the allowance and payroll deduction options.
 */
package com.cydeno.zainhr.view.loans;

public class AllowanceSelection {
    public boolean allowanceChecked;
    public boolean payrollChecked;

}
