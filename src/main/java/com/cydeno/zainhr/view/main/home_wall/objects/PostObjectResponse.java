/*
 * Wraps one PostObject; Gson fills post from the JSON member "ZddAcademyPosts".
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostObjectResponse implements Serializable {

    @SerializedName("ZddAcademyPosts")
    public PostObject post;
}
