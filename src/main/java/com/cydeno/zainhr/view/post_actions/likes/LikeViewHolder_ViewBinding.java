/*
 * Connects a LikeViewHolder to its row layout. The constructor finds the avatar, name and role
 * views by id, stores them in the holder's fields, and sends avatar clicks through a debouncing
 * listener to onUserImageClick. unbind reverses this once, clearing the fields and the listener.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class LikeViewHolder_ViewBinding implements Unbinder {
    private LikeViewHolder target;

    private View clickView;

    public LikeViewHolder_ViewBinding(final LikeViewHolder target, View source) {
        this.target = target;

        View clickView;
        // The description names the field and the method to report if this view is absent from the
        // layout.
        clickView = Utils.findRequiredView(source, R.id.recycleLikes_UserPic_ImageView, "field 'imgUserPic' and method 'onUserImageClick'");
        target.imgUserPic = Utils.castView(clickView, R.id.recycleLikes_UserPic_ImageView, "field 'imgUserPic'", ImageView.class);
        this.clickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserImageClick();
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.recycleLikes_UserName_TextView, "field 'tvUserName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.recycleLikes_Role_TextView, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        LikeViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserPic = null;
        target.tvUserName = null;
        target.tvRole = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
