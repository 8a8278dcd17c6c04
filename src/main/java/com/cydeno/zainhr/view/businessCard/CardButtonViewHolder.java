/*
 * Recycler row with a single request button whose taps go to the ItemClickListener given at
 * construction; the holder registers itself as the button's click handler, so the adapter only has
 * to pass the listener in.
 */
package com.cydeno.zainhr.view.businessCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

/**
 * Row holding the request button. A tap reports the view, getAdapterPosition() and a CardSelection to the listener.
 */
public class CardButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Button button;
    private CardSelection item = new CardSelection();
    private ItemClickListener listener;

    public CardButtonViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        this.listener = listener;
        button = (Button) itemView.findViewById(R.id.btn_request);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() is -1 (NO_POSITION) while the row is pending removal or layout, and
        // that value is passed on unchecked.
        listener.onItemClick(v, getAdapterPosition(), item);
    }
}
