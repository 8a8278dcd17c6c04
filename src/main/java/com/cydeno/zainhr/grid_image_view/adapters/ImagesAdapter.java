/*
 * Backs a RecyclerView of image file paths, inflating single_image_row holders that show a
 * thumbnail for each path. Every holder reports cancel-icon taps to the one shared
 * ImageClickListener. setItems replaces the whole list and records an Add or Edit mode, which is
 * handed to every bind. removeItem drops a single entry with an animated removal.
 */
package com.cydeno.zainhr.grid_image_view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.grid_image_view.holders.ImageViewHolder;
import com.cydeno.zainhr.grid_image_view.listeners.ImageClickListener;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int viewTypeId = 1994;
    private ArrayList<String> items;
    private ImageClickListener clickListener = null;
    private ListPostsTypes postType;
    private Context context;

    public ImagesAdapter(ImageClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Ignores the view type argument, because getItemViewType always returns the default type.
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_image_row, viewGroup, false), clickListener, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).bind(items.get(i), postType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int pos) {
        // Positions at or past the end are ignored without error. For example, with 3 items, pos 3
        // changes nothing.
        if (!items.isEmpty() && pos < getItemCount()) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Copies the paths into the adapter's own list, so later edits to the caller's list don't
     * appear until setItems runs again. A null list makes addAll throw after the old items are
     * already cleared.
     */
    public void setItems(ArrayList<String> Items, ListPostsTypes postType) {
        this.postType = postType;
        items.clear();
        items.addAll( Items );
        notifyDataSetChanged();
    }

    public enum ListPostsTypes {Add, Edit}
}
