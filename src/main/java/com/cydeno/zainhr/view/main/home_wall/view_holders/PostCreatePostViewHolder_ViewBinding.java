/*
 * Connects PostCreatePostViewHolder to its layout by finding the profile image, name label and
 * write-post layout and storing them in the holder's fields. No click listeners are set here; the
 * holder sets its own. unbind clears the fields and may run only once.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PostCreatePostViewHolder_ViewBinding implements Unbinder {
    private PostCreatePostViewHolder target;

    public PostCreatePostViewHolder_ViewBinding(PostCreatePostViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        target.civProfile = Utils.findRequiredViewAsType(source, R.id.civProfile, "field 'civProfile'", SimpleDraweeView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.mWritePostLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_write_post, "field 'mWritePostLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PostCreatePostViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civProfile = null;
        target.tvUserName = null;
        target.mWritePostLinearLayout = null;
    }
}
