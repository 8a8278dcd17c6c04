package com.cydeno.zainhr.view.post_actions.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a post's comments as the server sends it; the list defaults to empty.
 */
public class CommentsResponse {
    @Expose @SerializedName("number_of_comments") public Long numberOfComments;
    /**
     * Defaults to empty so a reply that omits "Comments" still leaves a list to iterate.
     */
    @Expose @SerializedName("Comments") public List<CommentObject> comments = new ArrayList<>();
}
