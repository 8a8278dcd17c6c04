/*
 * Gson model that maps the JSON key Users to a list of EmployeeProfile; the list starts empty.
 */
package com.cydeno.zainhr.view.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailItem {

    @SerializedName("Users")
    @Expose
    public List<EmployeeProfile> users = new ArrayList<>();
}
