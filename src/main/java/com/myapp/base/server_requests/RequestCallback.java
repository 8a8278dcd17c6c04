package com.myapp.base.server_requests;

/**
 * The same callback under the name that HomeWallFragment uses.
 */
public abstract class RequestCallback extends ResponseCallback {
}
