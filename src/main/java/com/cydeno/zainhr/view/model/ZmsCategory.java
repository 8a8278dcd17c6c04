/*
 * Gson-mapped category whose nameEn labels the category popup and whose id alone is sent back
 * inside each reward request.
 */
package com.cydeno.zainhr.view.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZmsCategory implements Serializable {

    @SerializedName("nameAr")
    @Expose
    public Object nameAr;
    @SerializedName("nameEn")
    @Expose
    public String nameEn;
    @SerializedName("iconUrl")
    @Expose
    public String iconUrl;
    @SerializedName("iconUrlLight")
    @Expose
    public String iconUrlLight;
    @SerializedName("id")
    @Expose
    public long id;

    public String getNameEn() {
        return nameEn;
    }

    public String getIconUrl() {
        return iconUrl;
    }

}
