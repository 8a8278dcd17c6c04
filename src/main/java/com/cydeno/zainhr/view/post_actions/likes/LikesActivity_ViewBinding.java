/*
 * Connects a LikesActivity to its layout. The constructor finds the list, cancel image, count
 * text, progress bar, empty message and root layout by id and stores each in the activity's
 * fields. Clicks on the cancel image go through a debouncing listener to handleCancelClick. unbind
 * clears those fields and the click listener, and it can run only once per binding.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class LikesActivity_ViewBinding implements Unbinder {
    private LikesActivity target;

    private View clickView;

    public LikesActivity_ViewBinding(final LikesActivity target, View source) {
        this.target = target;

        target.rvLikes = Utils.findRequiredViewAsType(source, R.id.likesActivity_likes_recycle, "field 'rvLikes'", RecyclerView.class);
        View clickView;
        // The cancel image is kept as clickView so that unbind can detach its listener.
        clickView = Utils.findRequiredView(source, R.id.likesActivity_Cancel_ImageView, "field 'imgCancel' and method 'handleCancelClick'");
        target.imgCancel = Utils.castView(clickView, R.id.likesActivity_Cancel_ImageView, "field 'imgCancel'", ImageView.class);
        this.clickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleCancelClick();
            }
        });
        target.tvNumOfLikes = Utils.findRequiredViewAsType(source, R.id.likesActivity_NumberOfLikes_TextView, "field 'tvNumOfLikes'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage, "field 'tvEmptyMessage'", TextView.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.activity_likes, "field 'baseLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LikesActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLikes = null;
        target.imgCancel = null;
        target.tvNumOfLikes = null;
        target.pbLoading = null;
        target.tvEmptyMessage = null;
        target.baseLayout = null;

        // Detaching the listener stops clicks from reaching an activity whose views have been
        // cleared.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
