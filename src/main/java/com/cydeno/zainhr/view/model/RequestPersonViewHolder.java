/*
 * Holds the footer row with its single request button. A tap reports the button, the adapter
 * position and a FooterItem to the ItemClickListener, which can tell this row apart by the item's
 * type. The FooterItem is created by the holder itself and is not taken from the adapter's list.
 */
package com.cydeno.zainhr.view.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class RequestPersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener listener;
    private FooterItem item = new FooterItem();
    private Button requestButton;

    public RequestPersonViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        requestButton = (Button) itemView.findViewById(R.id.btn_request_person);
        requestButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        listener.onItemClick(v, getAdapterPosition(), item);

    }
}
