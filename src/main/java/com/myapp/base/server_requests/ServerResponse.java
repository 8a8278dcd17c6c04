package com.myapp.base.server_requests;

import com.google.gson.annotations.SerializedName;

/**
 * One reply of the backend as the callbacks see it: the HTTP status, the server's message and the
 * data (the parsed JSON body, or the model that ServerApi made of it).
 */
public class ServerResponse {

    public enum ErrorTypes {
        NONE, GENERAL_ERROR, NETWORK_ERROR, SERVER_ERROR
    }

    /**
     * Only msg is read from JSON. The other fields are transient, so Gson skips them and
     * RequestManager sets them after parsing.
     */
    @SerializedName("message")
    private String msg;
    private transient int errorCode;
    private transient Object data;
    /**
     * Stays NONE on success; only the failure paths set a type.
     */
    private transient ErrorTypes errorCodeType = ErrorTypes.NONE;

    public ServerResponse() {
    }

    public Object getData() {
        return data;
    }

    public ServerResponse setData(Object data) {
        this.data = data;
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ServerResponse setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorMsg() {
        return getMsg();
    }

    public ServerResponse setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ErrorTypes getErrorCodeType() {
        return errorCodeType;
    }

    public ServerResponse setErrorCodeType(ErrorTypes errorCodeType) {
        this.errorCodeType = errorCodeType;
        return this;
    }
}
