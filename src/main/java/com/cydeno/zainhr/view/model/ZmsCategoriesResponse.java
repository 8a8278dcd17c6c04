/*
 * Gson target for the capitalized "ZmsCategories" key; it starts empty, so a missing key yields no
 * entries.
 */
package com.cydeno.zainhr.view.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ZmsCategoriesResponse {
    @SerializedName("ZmsCategories")
    @Expose
    public List<ZmsCategory> zmsCategories = new ArrayList<ZmsCategory>();
}
