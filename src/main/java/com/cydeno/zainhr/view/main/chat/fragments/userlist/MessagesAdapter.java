/*
 * A RecyclerView adapter that reports zero items, so the list it backs always stays empty and no
 * row is ever created or bound.
 */
package com.cydeno.zainhr.view.main.chat.fragments.userlist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;

/**
 *  Empty adapter that shows no items.
 */

public class MessagesAdapter extends BaseRecyclerView {


    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }



}
