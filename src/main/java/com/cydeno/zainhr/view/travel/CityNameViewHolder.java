/*
 * Shows the origin and destination city names in one row and forwards a tap on either text view to
 * the ItemClickListener, with the adapter position and the bound CityNameItem. The listener tells
 * the two apart by view id. A click reports the item from the latest bind, or an empty item before
 * any bind.
 */
package com.cydeno.zainhr.view.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class CityNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView fromText, toText;
    private ItemClickListener listener;
    private CityNameItem item = new CityNameItem();

    public CityNameViewHolder(View view, ItemClickListener listener) {
        super(view);
        fromText = view.findViewById(R.id.txt_city_from);
        toText = view.findViewById(R.id.txt_city_to);
        toText.setOnClickListener(this);
        fromText.setOnClickListener(this);
        this.listener = listener;
    }

    public void bind(CityNameItem item) {
        this.item = item;
        fromText.setText(item.fromName);
        toText.setText(item.toName);
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view, getAdapterPosition(), item);
    }
}
