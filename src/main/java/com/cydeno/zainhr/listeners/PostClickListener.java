/*
 * Receives the list of categories chosen for a post.
 */
package com.cydeno.zainhr.listeners;

import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;

import java.util.ArrayList;

public interface PostClickListener {
    void onCategoriesSelected(ArrayList<CategoryObject> categories);
}
