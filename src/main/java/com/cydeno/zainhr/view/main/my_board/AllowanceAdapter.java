/*
 * Shows allowance rows from an internal list: addItems appends and clearItems empties it, and both
 * redraw every row.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.objects.AllowanceDetails;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * The allowances on My Board.
 */
public class AllowanceAdapter extends RecyclerView.Adapter<AllowanceViewHolder> {
    private final ArrayList<AllowanceDetails> items = new ArrayList<>();

    @Override
    public AllowanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllowanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_board_allowance, parent, false));
    }

    @Override
    public void onBindViewHolder(AllowanceViewHolder holder, int position) {
        // The row receives its index along with the item.
        holder.bindAllowanceItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to what is already there; to replace the rows, call clearItems first, or the old
     * ones show twice.
     */
    public void addItems(ArrayList<AllowanceDetails> allowances) {
        items.addAll(allowances);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
