/*
 * Gson target for the text under an error body's "message" key.
 */
package com.cydeno.zainhr.view.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("message")
    @Expose
    public String message;
}
