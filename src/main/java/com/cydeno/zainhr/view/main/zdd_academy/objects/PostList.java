package com.cydeno.zainhr.view.main.zdd_academy.objects;

import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The top posts, shown as one row that scrolls sideways.
 */
public class PostList {
    /**
     * Starts empty, not null, since TopPostsViewHolder hands it straight to its adapter.
     */
    public List<PostObject> posts = new ArrayList<>();
}
