package com.myapp.base.server_requests;

import android.util.Log;

import org.json.JSONException;

/**
 * Receives one reply of RequestManager or ServerApi, always on the main thread.
 */
public abstract class ResponseCallback {

    public abstract void onSuccess(ServerResponse response) throws JSONException;

    /**
     * The default only logs, so a caller that does not override it sees no failure. A null
     * response logs as "null".
     */
    public void onFailure(ServerResponse response) {
        Log.w("ResponseCallback", "request failed: " + (response == null ? null
                : response.getErrorCode() + " " + response.getErrorCodeType() + " " + response.getMsg()));
    }
}
