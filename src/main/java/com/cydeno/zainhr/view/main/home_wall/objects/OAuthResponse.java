/*
 * Public string fields named after the OAuth 2.0 token response members; expires_in is kept as
 * text, not a number.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class OAuthResponse implements Serializable {
    public String access_token;
    public String token_type;
    public String expires_in;
    public String scope;
    public String refresh_token;
}
