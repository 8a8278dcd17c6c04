/*
 * Holds one person row: avatar, name and job title, with the whole row clickable. bind stores the
 * profile and fills the views, loading the avatar through Glide from its URL, or from a bundled
 * drawable when the URL is null. A click forwards the row view, its adapter position and the
 * stored profile to the listener.
 */
package com.cydeno.zainhr.view.main.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.zain.jo.ZConnect.R;

public class ZainerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView avatarView;
    private TextView nameView;
    private TextView titleView;
    private ItemClickListener clickListener;
    private EmployeeProfile item;

    public ZainerViewHolder(final View itemView, final ItemClickListener listener) {
        super(itemView);
        clickListener = listener;
        avatarView = itemView.findViewById(R.id.img_profile);
        nameView = itemView.findViewById(R.id.txt_name);
        titleView = itemView.findViewById(R.id.txt_title);
        itemView.setOnClickListener(this);
    }

    public void bind(EmployeeProfile offer) {
        // The profile is kept so onClick passes the one bound last, since recycled holders are
        // rebound with other profiles.
        item = offer;
        nameView.setText(offer.userName);
        titleView.setText(offer.userPosition);
        // Glide loads into the same ImageView on every bind, which replaces any earlier request
        // left on a recycled row.
        if (offer.avatarUrl == null) {
            Glide.with(avatarView.getContext())
                    .load(R.drawable.avatar)
                    .into(avatarView);
        } else {
            Glide.with(avatarView.getContext())
                    .load(offer.avatarUrl)
                    .into(avatarView);
        }
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns NO_POSITION if the row is being removed when the click lands.
        clickListener.onItemClick(v, getAdapterPosition(), item);
    }
}
