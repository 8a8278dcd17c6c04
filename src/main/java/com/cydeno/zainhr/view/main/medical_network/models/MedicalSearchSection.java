/*
 * Model for one search section: a title, its results, and an expanded flag that starts true and is
 * flipped in place by the header row.
 */
package com.cydeno.zainhr.view.main.medical_network.models;

import com.cydeno.zainhr.objects.MedicalSearchResultObject;

import java.util.ArrayList;

public class MedicalSearchSection {
    public boolean expanded = true;
    public ArrayList<MedicalSearchResultObject> results = new ArrayList<>();
    public String title;
}
