/*
 * Draws a row of plain coloured cells that share a fixed pixel width, used as a bar: cells whose
 * position is below the filled count take the primary colour, the rest the empty-cell colour.
 * Callers set the cell count and the filled count through the setters, and each setter redraws the
 * whole list.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zain.jo.ZConnect.R;

/**
 * The time-out hours bar on My Board: itemCount equal cells across the list's width, the first
 * filledCount of them coloured.
 */
public class TimeOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int width;
    private int itemCount;
    private int filledCount;

    public TimeOutAdapter(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = new View(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(R.dimen.time_out_cell_height);
        // The width is split evenly with integer division when a holder is created, so 300 px over
        // 7 cells gives 42 px each and leaves 6 px unused; Math.max avoids dividing by zero while
        // the count is still 0. Binding never resets the width, so a holder keeps the width it was
        // created with.
        cell.setLayoutParams(new RecyclerView.LayoutParams(width / Math.max(itemCount, 1), height));
        return new RecyclerView.ViewHolder(cell) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                position < filledCount ? R.color.colorPrimary : R.color.time_out_empty_cell));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
        notifyDataSetChanged();
    }
}
