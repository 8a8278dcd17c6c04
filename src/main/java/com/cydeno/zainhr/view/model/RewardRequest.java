/*
 * Per-person reward payload; with no annotations, field names are the JSON keys when
 * RewardRequestFragment serializes it.
 */
package com.cydeno.zainhr.view.model;

public class RewardRequest {
    public String reason;
    public int points;
    public int cash;
    public int requestTypeId;
    public int uid;
    public String amountOfImpact;
    public ZmsCategory category;
    public EmployeeProfile employee;
}
