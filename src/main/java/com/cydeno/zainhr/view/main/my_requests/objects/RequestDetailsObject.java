/*
 * Holds a request's id, type, date, image and employee name as plain Strings, with Gson mapping
 * each field to a JSON key of the same name. It implements Serializable so instances can go
 * through Java serialization, and since every field is a String, nothing else has to be
 * serializable.
 */
package com.cydeno.zainhr.view.main.my_requests.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestDetailsObject implements Serializable {

    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("requestType")
    @Expose
    private String requestType;
    @SerializedName("requestDate")
    @Expose
    private String requestDate;
    @SerializedName("requestImage")
    @Expose
    private String requestImage;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;

    /**
     * Stores the values exactly as given, with no null or format checks. requestDate is a String,
     * so whatever date text is passed in is kept unchanged.
     */
    public RequestDetailsObject(String requestId, String requestType, String requestDate, String requestImage, String employeeName) {
        this.requestId = requestId;
        this.requestType = requestType;
        this.requestDate = requestDate;
        this.requestImage = requestImage;
        this.employeeName = employeeName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getRequestImage() {
        return requestImage;
    }

    public void setRequestImage(String requestImage) {
        this.requestImage = requestImage;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
