/*
 * Feeds the poll-option rows of a RecyclerView from a string list that the adapter shares with its
 * caller, so edits made through the rows land directly in that list. getItemViewType picks one of
 * four view types from the row position and the list size. onCreateViewHolder turns each type into
 * a row that shows or hides its add and delete buttons. Rows call back into addOption,
 * removeOption and setOption to change the list.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.util.Constants;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class CreatePollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> options;

    /**
     * Keeps the given list itself rather than a copy, so the caller sees every change.
     */
    public CreatePollAdapter(ArrayList<String> options) {
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two booleans are showAddButton and showDeleteButton: HEADER shows both buttons, ROW
        // shows only delete, HEADER_REMOVEABLE shows only add, and any other type shows neither.
        if (viewType == Constants.ItemType.HEADER.ordinal()) {
            return new PollOptionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_poll_options, parent, false), this, true, true);
        } else if (viewType == Constants.ItemType.ROW.ordinal()) {
            return new PollOptionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_poll_options, parent, false), this, false, true);
        } else if (viewType == Constants.ItemType.HEADER_REMOVEABLE.ordinal()) {
            return new PollOptionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_poll_options, parent, false), this, true, false);
        } else
            return new PollOptionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_poll_options, parent, false), this, false, false);
    }

    // The last row carries the add button unless five options exist; with two options nothing can be removed
    @Override
    public int getItemViewType(int position) {
        // With three options, positions 0 and 1 get ROW (delete only) and position 2 gets HEADER
        // (add and delete); with five, the last row is ROW as well, so no add button appears.
        if (position == options.size() - 1) {
            if (options.size() == 5)
                return Constants.ItemType.ROW.ordinal();
            else if (options.size() == 2)
                return Constants.ItemType.HEADER_REMOVEABLE.ordinal();
            else
                return Constants.ItemType.HEADER.ordinal();
        } else if (options.size() == 2)
            return Constants.ItemType.ROW_REMOVEABLE.ordinal();
        else
            return Constants.ItemType.ROW.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PollOptionViewHolder) holder).setOptionText(options.get(position));
    }

    /**
     * The blank entry is always appended at the end, so i should be the old size; with three
     * options the caller passes 3.
     */
    public void addOption(int i) {
        options.add("");
        notifyItemInserted(i);
    }

    public void removeOption(int layoutPosition) {
        options.remove(layoutPosition);
       notifyItemRemoved(layoutPosition);
    }

    /**
     * Sends no change notification, so the row is not rebound while its text is being typed.
     */
    public void setOption(int layoutPosition, String s) {
        options.set(layoutPosition, s);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
