/*
 * Row holder for a drop-down field. bind shows the item's title, value and optional hint. Taps on
 * the value text or the arrow are reported to the ItemClickListener together with the bound
 * DropDownItem, so the listener knows which row was opened.
 */
package com.cydeno.zainhr.view.loans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class DropDownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener listener;

    private TextView titleText, valueText;
    private ImageView arrowImage;
    /**
     * Placeholder until bind; a click before binding reports this empty item.
     */
    private DropDownItem selected = new DropDownItem();

    public DropDownViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.txt_drop_down_title);
        valueText = (TextView) itemView.findViewById(R.id.txt_drop_down_value);
        arrowImage = (ImageView) itemView.findViewById(R.id.img_arrow);

        valueText.setOnClickListener(this);
        arrowImage.setOnClickListener(this);

        this.listener = listener;
    }

    public void bind(DropDownItem itemSelection) {
        selected = itemSelection;
        // A hintRes of 0 leaves the field's current hint as it is.
        if (itemSelection.hintRes != 0)
            valueText.setHint(itemSelection.hintRes);
        titleText.setText(selected.title);
        valueText.setText(itemSelection.value);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow clicks the value text, which reports itself, so one arrow tap
            // sends one action.
            case R.id.img_arrow:
                valueText.performClick();
                break;
            default:
                // Only the value text reaches this branch, since it and the arrow are the only
                // views with this listener.
                listener.onItemAction(v, getAdapterPosition(), selected);
                break;
        }
    }
}
