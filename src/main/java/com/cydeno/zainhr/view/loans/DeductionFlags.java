/*
 * Two independent flags for allowance and payroll deductions.
 */
package com.cydeno.zainhr.view.loans;

public class DeductionFlags {
    public boolean allowanceDeduction;
    public boolean payrollDeduction;
}
