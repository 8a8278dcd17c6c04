/*
 * Holds one provident loan request as two parallel sets of whole-number figures, the requested
 * ones and their approved counterparts, plus an other-income flag and an admin note. Each field
 * has a plain getter and a void setter, so no calls chain, and no setter checks sign or range.
 * Every int field starts at 0 and adminNote starts at null, so a 0 cannot be told apart from a
 * value that was never set.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class ProvidenLoansObject implements Serializable {

    /**
     * All amounts and counts are int, so the largest storable value is 2,147,483,647 and
     * fractional amounts cannot be held.
     */
    private int providentLoansId  ;
    // نوع القرض

    private int requestedLoanAmount  ;
    // المبلغ المطلوب

    private int currentBankInstallementAmount  ;
    // مبلغ القسط بالبنك

    private int otherIncomeAmount  ;
    // دخل اضافي

    private int installementsCount  ;
    // عدد الاقساط

    private int approvedrRquestedLoanAmount  ;

    /**
     * Nothing copies the requested values into the approved ones; each approved field changes only
     * through its own setter.
     */
    private int approvedCurrentBankInstallementAmount  ;

    private int approvedOtherIncomeAmount  ;

    private int approvedInstallementsCount ;

    /**
     * Independent of otherIncomeAmount: setOtherIncomeAmount(500) leaves this false until
     * setThereOtherIncomeAmount(true) is called.
     */
    private boolean thereOtherIncomeAmount ;

    /**
     * Stays null until setAdminNote is called.
     */
    private String adminNote ;

    public int getProvidentLoansId() {
        return providentLoansId;
    }

    public void setProvidentLoansId(int providentLoansId) {
        this.providentLoansId = providentLoansId;
    }

    public int getRequestedLoanAmount() {
        return requestedLoanAmount;
    }

    public void setRequestedLoanAmount(int requestedLoanAmount) {
        this.requestedLoanAmount = requestedLoanAmount;
    }

    public int getCurrentBankInstallementAmount() {
        return currentBankInstallementAmount;
    }

    public void setCurrentBankInstallementAmount(int currentBankInstallementAmount) {
        this.currentBankInstallementAmount = currentBankInstallementAmount;
    }

    public int getOtherIncomeAmount() {
        return otherIncomeAmount;
    }

    public void setOtherIncomeAmount(int otherIncomeAmount) {
        this.otherIncomeAmount = otherIncomeAmount;
    }

    public int getInstallementsCount() {
        return installementsCount;
    }

    public void setInstallementsCount(int installementsCount) {
        this.installementsCount = installementsCount;
    }

    public int getApprovedrRquestedLoanAmount() {
        return approvedrRquestedLoanAmount;
    }

    public void setApprovedrRquestedLoanAmount(int approvedrRquestedLoanAmount) {
        this.approvedrRquestedLoanAmount = approvedrRquestedLoanAmount;
    }

    public int getApprovedCurrentBankInstallementAmount() {
        return approvedCurrentBankInstallementAmount;
    }

    public void setApprovedCurrentBankInstallementAmount(int approvedCurrentBankInstallementAmount) {
        this.approvedCurrentBankInstallementAmount = approvedCurrentBankInstallementAmount;
    }

    public int getApprovedOtherIncomeAmount() {
        return approvedOtherIncomeAmount;
    }

    public void setApprovedOtherIncomeAmount(int approvedOtherIncomeAmount) {
        this.approvedOtherIncomeAmount = approvedOtherIncomeAmount;
    }

    public int getApprovedInstallementsCount() {
        return approvedInstallementsCount;
    }

    public void setApprovedInstallementsCount(int approvedInstallementsCount) {
        this.approvedInstallementsCount = approvedInstallementsCount;
    }

    public boolean isThereOtherIncomeAmount() {
        return thereOtherIncomeAmount;
    }

    public void setThereOtherIncomeAmount(boolean thereOtherIncomeAmount) {
        this.thereOtherIncomeAmount = thereOtherIncomeAmount;
    }

    public String getAdminNote() {
        return adminNote;
    }

    public void setAdminNote(String adminNote) {
        this.adminNote = adminNote;
    }
}
