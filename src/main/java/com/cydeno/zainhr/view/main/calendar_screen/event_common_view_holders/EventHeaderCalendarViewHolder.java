/*
 * Shows an event creator's avatar, name and position, all read from the UserLocalObject inside the
 * given UserObject.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class EventHeaderCalendarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.civEventCreatorImage)
    SimpleDraweeView civEventCreatorImage;
    @BindView(R.id.tvEventCreatorName)
    TextView tvEventCreatorName;
    @BindView(R.id.tvEventCreatorPosition)
    TextView tvEventCreatorPosition;

    public EventHeaderCalendarViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * userObject and its getUserLocal() result must be non-null. Each call overwrites all three
     * views, so nothing from a recycled row stays visible.
     */
    public void bind(UserObject userObject) {
        civEventCreatorImage.setImageURI(userObject.getUserLocal().getAvatarUrl());
        tvEventCreatorName.setText(userObject.getUserLocal().getUserName());
        tvEventCreatorPosition.setText(userObject.getUserLocal().getUserPosition());

    }
}
