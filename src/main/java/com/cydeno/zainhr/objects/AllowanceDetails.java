/*
 * Holds one allowance record read from JSON by Gson, with each field taking the value of the key
 * named in its @SerializedName. Every value stays a String, so amount and remaining come back
 * unparsed. Only getters are offered, so the fields are set by parsing alone.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllowanceDetails {

    @SerializedName("consumeField")
    @Expose
    private String consumeField;

    @SerializedName("amountField")
    @Expose
    private String amountField;

    @SerializedName("allowanceIDField")
    @Expose
    private String allowanceIDField;

    @SerializedName("empNameField")
    @Expose
    private String empNameField;

    @SerializedName("picField")
    @Expose
    private String picField;

    @SerializedName("remainingField")
    @Expose
    private String remainingField;

    public String getAllowanceId() {
        return allowanceIDField;
    }

    public String getAmount() {
        return amountField;
    }

    public String getRemaining() {
        return remainingField;
    }

    public String getPic(){
        return picField;
    }
}
