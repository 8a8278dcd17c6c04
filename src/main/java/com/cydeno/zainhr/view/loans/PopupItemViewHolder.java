/*
 * Holds one popup row. bindItem shows a PopupItem's label and keeps the item. A tap on the text
 * passes the view, the adapter position and that item to the shared listener, which recognises
 * popup taps by the txt_popup view id.
 */
package com.cydeno.zainhr.view.loans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class PopupItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView textView;
    private ItemClickListener listener;
    /**
     * Starts as an empty item, so a tap that comes before any bind still passes a non-null object.
     */
    private PopupItem item = new PopupItem();

    public PopupItemViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        textView = itemView.findViewById(R.id.txt_popup);
        textView.setOnClickListener(this);
        this.listener = listener;
    }

    public void bindItem(PopupItem item) {
        this.item=item;
        textView.setText(item.label);
    }

    @Override
    public void onClick(View v) {
        listener.onItemAction(v, getAdapterPosition(), item);
    }
}
