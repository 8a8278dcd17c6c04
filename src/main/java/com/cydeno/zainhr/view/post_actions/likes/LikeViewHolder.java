/*
 * Shows one row of the likes list. bind fills the avatar, name and role from a LikeObject. An
 * avatar tap is passed, with the row's adapter position, to the listener given at construction,
 * which decides what to open. The stored login username is used to label the current user's own
 * row.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

public class LikeViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.recycleLikes_UserPic_ImageView) ImageView imgUserPic;
    @BindView(R.id.recycleLikes_UserName_TextView) TextView tvUserName;
    @BindView(R.id.recycleLikes_Role_TextView) TextView tvRole;

    private Context context;
    private ItemClickListener2 clickListener;
    PreferenceStore preferences;
    public LikeViewHolder(View itemView, Context context, PreferenceStore preferences, ItemClickListener2 listener) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this,itemView);
        this.clickListener = listener;
        this.preferences = preferences;
    }

    public void bind(LikeObject likeObject)
    {
        // Rows are recycled, so both texts are reset first; otherwise a previous user's name or
        // role would stay when the new one is blank or has no local data.
        tvUserName.setText(" ");
        tvRole.setText(" ");

        if(likeObject.getUserLocal()!= null){
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar);
            // The avatar is circle-cropped, and the default avatar is shown while loading and if
            // the load fails.
            Glide.with(context).applyDefaultRequestOptions(options).load(likeObject.getUserLocal().getAvatarUrl()).into(imgUserPic);
            if(!AppUtils.isBlank(likeObject.getUserLocal().getUserName())){
                // A like by the logged-in user, matched on the stored "login_username", is
                // labelled with the "you" string instead of the name.
                if(likeObject.getUserLocal().getUserName().equals(preferences.getString("login_username","")))
                    tvUserName.setText(itemView.getContext().getString(R.string.general_you));
                else
                    tvUserName.setText(likeObject.getUserLocal().getUserName());
            }
            if(!AppUtils.isBlank(likeObject.getUserLocal().getUserPosition()))
                tvRole.setText(likeObject.getUserLocal().getUserPosition());
        }
    }

    /**
     * Wired to the avatar image view; passing that view lets the listener check its id.
     */
    @OnClick
    void onUserImageClick() {
        clickListener.onItemClick(imgUserPic, getAdapterPosition());
    }
}
