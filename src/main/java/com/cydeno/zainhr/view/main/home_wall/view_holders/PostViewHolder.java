/*
 * Shows a standard post row by splitting it into header, body and footer child holders that each
 * bind the same post. Clicks from the children come back through this holder, which replaces their
 * position with its own adapter position before passing them on to the outer listener.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

public class PostViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {

    private PostIntroductionViewHolder introHolder;
    private PostFooterViewHolder footerHolder;
    private PostHeaderViewHolder headerHolder;

    private ItemClickListener2 listener;

    public PostViewHolder(View itemView, Context context, ItemClickListener2 listener) {
        super(itemView);
        this.listener = listener;

        setupChildHolders(context);
    }

    /**
     * Each child gets its own sub-view of itemView and this holder as its click listener, so the
     * layout must contain all three ids.
     */
    private void setupChildHolders(Context context) {
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        introHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    public void bind(PostObject postObject) {
        headerHolder.bind(postObject);
        introHolder.bind(postObject);
        footerHolder.bind(postObject);
    }

    /**
     * The position from the child is ignored; getAdapterPosition reflects this row's current place
     * in the adapter, which the children cannot know.
     */
    @Override
    public void onItemClick(View view, int position) {
        listener.onItemClick(view, getAdapterPosition());
    }
}
