/*
 * Adapts a shared list of notification objects to rows; the list passed in is kept by reference,
 * not copied, and addItems and clearItems change it in place, each followed by a full redraw.
 */
package com.cydeno.zainhr.view.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.zain.jo.ZConnect.R;

import java.util.List;

/**
 * The notification list; binding the last row asks the listener for the next page.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    private final Context context;
    private final List<Object> items;
    private final ItemClickListener clickListener;
    private final LoadMoreListener loadMoreListener;

    public NotificationsAdapter(Context context, List<Object> items, ItemClickListener clickListener, LoadMoreListener loadMoreListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_notification_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Each element must be a NotificationItem; the list is typed Object, so any other type
        // fails this cast at bind time.
        holder.bind((NotificationItem) items.get(position));
        // Fires each time the last row is bound, including rebinds after refresh, so the listener
        // has to ignore calls while a page is loading or none remain; with one item, binding
        // position 0 fires it.
        if (position == items.size() - 1) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<Object> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
