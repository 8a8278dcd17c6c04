/*
 * Hosts a nested horizontal list of top posts inside one row of the sectioned list, and passes the
 * click listener given at construction to each new inner adapter.
 */
package com.cydeno.zainhr.view.main.zdd_academy.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.view.main.zdd_academy.TopPostsAdapter;
import com.cydeno.zainhr.view.main.zdd_academy.objects.PostList;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.zain.jo.ZConnect.R;

/**
 * The top posts, in a row that scrolls sideways.
 */
public class TopPostsViewHolder extends SectionedAdapter.ChildViewHolder {
    private final RecyclerView list;
    private final View.OnClickListener clickListener;

    public TopPostsViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        View content = LayoutInflater.from(itemView.getContext()).inflate(R.layout.zdd_top_posts_content, (ViewGroup) itemView, true);
        list = content.findViewById(R.id.zdd_top_posts_list);
        // The layout manager is set once here, so each bind only has to swap the adapter.
        list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void bind(PostList postList) {
        // A fresh adapter on every bind replaces whatever a recycled row showed; postList.posts is
        // handed over as it stands.
        list.setAdapter(new TopPostsAdapter(itemView.getContext(), postList.posts, clickListener));
    }
}
