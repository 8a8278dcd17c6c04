/*
 * Adapter for a popup list with a single view type. onCreateViewHolder and onBindViewHolder hand
 * off to inflateViewHolder and bindItem. These build a PopupItemViewHolder from item_popup and
 * give it the item at the position. The list is kept by reference, and the same listener goes to
 * every holder.
 */
package com.cydeno.zainhr.view.loans;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class PopupListAdapter extends RecyclerView.Adapter {
    ArrayList<PopupItem> items;
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder gets its holders only from inflateViewHolder,
        // which always builds a PopupItemViewHolder.
        bindItem(((PopupItemViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PopupListAdapter(ArrayList<PopupItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener=listener;
    }

    public PopupItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new PopupItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup, parent, false), listener);
    }

    public void bindItem(PopupItemViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
