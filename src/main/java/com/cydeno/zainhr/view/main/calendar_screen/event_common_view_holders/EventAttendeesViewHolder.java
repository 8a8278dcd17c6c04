/*
 * Shows one attendee's avatar in the horizontal list and opens a profile when it is tapped. bind
 * keeps the attendee's UserLocalObject so the click handler can compare its PF number with the
 * "uid" preference. A match opens MyProfileActivity; any other number opens UserProfileActivity.
 * Both screens get the PF number as an extra under Constants.pfNumberKey.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

public class EventAttendeesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.civAttendance)
    SimpleDraweeView civAttendance;
    /**
     * Set by bind and read by onUserClick, so a tap is only handled correctly after the holder has
     * been bound at least once.
     */
    UserLocalObject userLocal;
    PreferenceStore prefs;

    public EventAttendeesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Created once per holder and read on every tap to get the current user's id.
        prefs = new PreferenceStore(view.getContext());

    }

    public void bind(UserObject userObject) {
        userLocal = userObject.getUserLocal();
        civAttendance.setImageURI(userObject.getUserLocal().getAvatarUrl());
    }

    @OnClick
    void onUserClick(View view) {
        // Read at tap time, not at bind time, so a changed stored id takes effect without
        // rebinding.
        String userId = prefs.getString("uid", "");
        // equals is called on the attendee's PF number, so that value must be non-null; the stored
        // id may be any string.
        if (userLocal.getPfNumber().equals(userId)) {
            Intent myProfileIntent = new Intent(itemView.getContext(), MyProfileActivity.class);
            myProfileIntent.putExtra(Constants.pfNumberKey, userLocal.getPfNumber());
            itemView.getContext().startActivity(myProfileIntent);
        } else {
            Intent userProfileIntent = new Intent(itemView.getContext(), UserProfileActivity.class);
            userProfileIntent.putExtra(Constants.pfNumberKey, userLocal.getPfNumber());
            itemView.getContext().startActivity(userProfileIntent);
        }

    }
}
