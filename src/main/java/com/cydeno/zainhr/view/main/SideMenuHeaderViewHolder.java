/*
 * Binds the drawer header's picture, edit button, name and job title views and opens
 * MyProfileActivity_DeleteIfNotUsed when the edit button is tapped. MainActivity creates one per
 * inflated header and keeps it in a field.
 */
package com.cydeno.zainhr.view.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cydeno.zainhr.view.startup.MyProfileActivity_DeleteIfNotUsed;
import com.zain.jo.ZConnect.R;

public class SideMenuHeaderViewHolder {

    @BindView(R.id.mainNavigationDrawer_ProfilePicture_ImageView)
    ImageView imgProfilePicture;
    @BindView(R.id.mainNavigationDrawer_EditProfile_ImageView)
    ImageView imgEditProfile;
    @BindView(R.id.mainNavigationDrawer_UserName_TextView)
    TextView tvUserNameAndPoints;
    @BindView(R.id.mainNavigationDrawer_JobTitle_TextView)
    TextView tvJobTitle;

    private Context context;


    /**
     * context must be able to start activities, because the click handler calls startActivity on
     * it with no extra flags.
     */
    public SideMenuHeaderViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
        this.context = context;
    }


    @Optional
    @OnClick(R.id.mainNavigationDrawer_EditProfile_ImageView)
    protected void onEditProfileClicked() {
        Intent intent = new Intent(context, MyProfileActivity_DeleteIfNotUsed.class);
        context.startActivity(intent);
    }
}
