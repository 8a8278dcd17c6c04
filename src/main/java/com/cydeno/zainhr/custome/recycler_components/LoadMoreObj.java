/*
 * Serializable state for a load-more row: loading defaults to true and the message is null until
 * set. Setters return this, so calls chain, e.g. new
 * LoadMoreObj().setLoading(false).setMessage(text).
 */
package com.cydeno.zainhr.custome.recycler_components;

import java.io.Serializable;

public class LoadMoreObj implements Serializable{
    private boolean isLoading = true;
    private String message;

    public boolean isLoading() {
        return isLoading;
    }

    public LoadMoreObj setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public LoadMoreObj setMessage(String message) {
        this.message = message;
        return this;
    }
}
