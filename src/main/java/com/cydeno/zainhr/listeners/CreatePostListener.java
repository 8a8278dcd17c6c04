package com.cydeno.zainhr.listeners;

import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;

/**
 * The like, comments and likes-list actions of a post.
 */
public interface CreatePostListener {
    /**
     * Each action gets the post together with its position in the list.
     */
    void onLikeClicked(PostObject post, int position);

    void openComments(PostObject post, int position);

    void openLikes(PostObject post, int position);
}
