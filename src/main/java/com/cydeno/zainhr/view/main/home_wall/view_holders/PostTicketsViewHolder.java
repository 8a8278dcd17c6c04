/*
 * Binds a ticket-type wall post using only the shared header, body and footer sub-holders. Each
 * sub-holder reports its clicks here, and onItemClick forwards them to the outer listener with
 * this holder's adapter position.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

public class PostTicketsViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {
    private ItemClickListener2 itemClickListener;
    private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder bodyHolder;
    private PostFooterViewHolder footerHolder;

    public PostTicketsViewHolder(View view, Context context, ItemClickListener2 itemClickListener) {
        super(view);
        this.itemClickListener = itemClickListener;
        initViewHolders(context);
    }

    /**
     * The three ids must exist inside itemView. Each sub-holder receives this holder as its click
     * listener.
     */
    private void initViewHolders(Context context) {
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        bodyHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    public void bind(PostObject post) {
        headerHolder.bind(post);
        bodyHolder.bind(post);
        footerHolder.bind(post);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position passed in is ignored. The outer listener receives getAdapterPosition() from this holder.
        itemClickListener.onItemClick(view, getAdapterPosition());
    }
}
