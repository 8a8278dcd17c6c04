/*
 * Inflates an approver name and position into the container, then reads the manager id stored in
 * preferences and fetches that user's profile to fill the two texts. With no stored id no request
 * is made and the texts stay as the layout sets them; a response of any other type is ignored.
 * Callers need no reference, since the callback holds the views.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

/**
 * Shows who approves the request next: the user's manager (MANAGER_ID), by name and position,
 * filled into the given container.
 */
public class NextApproverViewHolder {
    private final TextView nameText;
    private final TextView positionText;

    public NextApproverViewHolder(View container, Context context, PreferenceStore preferences) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_next_approver, (ViewGroup) container, true);
        nameText = view.findViewById(R.id.next_approver_name);
        positionText = view.findViewById(R.id.next_approver_position);
        String managerPf = preferences.getString("MANAGER_ID", "");
        if (managerPf.isEmpty()) return;
        ServerApi.getInstance(context).getUserProfile(managerPf, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The cast is guarded, so only a user object fills the texts.
                if (response.getData() instanceof UserLocalObject) {
                    UserLocalObject manager = (UserLocalObject) response.getData();
                    nameText.setText(manager.getUserName());
                    positionText.setText(manager.getUserPosition());
                }
            }
        });
    }
}
