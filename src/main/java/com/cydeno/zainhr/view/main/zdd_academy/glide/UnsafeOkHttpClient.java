package com.cydeno.zainhr.view.main.zdd_academy.glide;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    /**
     * Returns a client built with nothing set on the builder.
     */
    public static OkHttpClient createUnsafeClient() {
        // certificates and host names are checked by the builder's defaults
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }
}
