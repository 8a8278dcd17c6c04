/*
 * Holds the values for a donation request, with one getter and setter per field and no checks on
 * them.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

/**
 * A donation being sent: amount, payment method and number of monthly payments.
 */
public class ZgivingDonateObj {
    /**
     * Whole units only, as an int; no range check is applied here.
     */
    private int amount;
    private String paymentMethod;
    private String paymentRate;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentRate() {
        return paymentRate;
    }

    public void setPaymentRate(String paymentRate) {
        this.paymentRate = paymentRate;
    }
}
