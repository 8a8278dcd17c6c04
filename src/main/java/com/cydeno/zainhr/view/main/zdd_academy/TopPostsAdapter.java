/*
 * Feeds a list of PostObject items into rows that all use the item_zdd_post layout, with
 * PostViewHolder doing the binding and receiving the click listener handed in at construction.
 * Before each bind it sets isTopPost to true on the post itself, while ZddAcademyAdapter sets the
 * same flag to false before its own binds.
 */
package com.cydeno.zainhr.view.main.zdd_academy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.zdd_academy.viewholders.PostViewHolder;
import com.zain.jo.ZConnect.R;

import java.util.List;

public class TopPostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private List<PostObject> posts;

    public TopPostsAdapter(Context context, List<PostObject> posts, View.OnClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.posts = posts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zdd_post, parent, false);
        return new PostViewHolder(view, clickListener);
    }

    /**
     * The list is the caller's own reference, so the flag is written onto the caller's objects and
     * is set again on every bind rather than once.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //fill the data to the holder
        posts.get(position).isTopPost = true;
        ((PostViewHolder) holder).bind(posts.get(position));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row kind exists, so every position reports 0.
        return 0;
    }
}
