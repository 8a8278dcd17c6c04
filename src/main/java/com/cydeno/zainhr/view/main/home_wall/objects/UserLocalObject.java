/*
 * A profile that is read-only apart from the bio: the getters return the fields exactly as Gson
 * set them, and setUserBio lets the bio change locally. Being Serializable, the whole object,
 * including authResponse, can be put in an Intent or Bundle.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

/**
 * A user's profile as the server sends it under "User" (login and getUserProfile); Gson fills the
 * fields by name.
 */
public class UserLocalObject implements Serializable {
    private String pfNumber;
    /**
     * Boxed, so a missing key leaves null rather than 0; unboxing the getter's result without a
     * check would throw.
     */
    private Integer zainGroupId;
    private String userName;
    private String avatarUrl;
    private String coverUrl;
    private String userBio;
    private String userPosition;
    private String mangerPf;
    private String userTokeField;
    private String mobileNumber;
    /**
     * Boxed Boolean, so getManager() returns null when the server sent no value.
     */
    private Boolean manager;
    private boolean secondTimeRequest;
    /**
     * The three counts are primitives and stay 0 when the key is absent.
     */
    private long likeCount;
    private long postCount;
    private long commentCount;
    /**
     * Public and without a getter, unlike the other fields.
     */
    public OAuthResponse authResponse;

    public String getPfNumber() {
        return pfNumber;
    }

    public Integer getZainGroupId() {
        return zainGroupId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUserBio() {
        return userBio;
    }

    public void setUserBio(String userBio) {
        this.userBio = userBio;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public String getMangerPf() {
        return mangerPf;
    }

    public String getUserTokeField() {
        return userTokeField;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Boolean getManager() {
        return manager;
    }

    public boolean isSecondTimeRequest() {
        return secondTimeRequest;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getPostCount() {
        return postCount;
    }

    public long getCommentCount() {
        return commentCount;
    }
}
