/*
 * Holds one page of likes parsed by Gson: the total count under "number_of_likes" and the liking
 * users under "User", a list that starts empty.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LikeListData
{
    @Expose @SerializedName("number_of_likes") public Long numberOfLikes;
    @Expose @SerializedName("User") public List<LikeObject> likeObjects = new ArrayList<>();
}
