/*
 * Pairs a user's pf number with that user's local profile data for one like; each setter returns
 * the same object so calls can be chained, and the type is Serializable.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;

import java.io.Serializable;

public class LikeObject implements Serializable
{
    private String pfNumber;
    private UserLocalObject userLocal;

    public String getPfNumber() {
        return pfNumber;
    }

    public LikeObject setPfNumber(String pfNumber) {
        this.pfNumber = pfNumber;
        return this;
    }

    public UserLocalObject getUserLocal() {
        return userLocal;
    }

    public LikeObject setUserLocal(UserLocalObject userLocal) {
        this.userLocal = userLocal;
        return this;
    }
}
