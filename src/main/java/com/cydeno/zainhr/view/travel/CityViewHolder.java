/*
 * Shows one city search result by name and reports a tap to the ItemClickListener with the adapter
 * position and the bound CitySearchVo. bind swaps in the current result, so a reused row reports
 * the city it now shows.
 */
package com.cydeno.zainhr.view.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView cityText;
    private ItemClickListener listener;
    private CitySearchVo city = new CitySearchVo();

    public CityViewHolder(View view, ItemClickListener listener) {
        super(view);
        cityText = view.findViewById(R.id.txt_city);
        cityText.setOnClickListener(this);
        this.listener = listener;
    }

    public void bind(CitySearchVo item) {
        this.city = item;
        cityText.setText(item.name);
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view, getAdapterPosition(), city);
    }
}
