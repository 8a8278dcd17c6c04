/*
 * Connects UserProfileActivity's annotated fields and click methods to the views inside a given
 * source view, and later releases them. The constructor finds each required view by id, casts it
 * to the field's type and assigns it. For the four clickable views it also installs debouncing
 * listeners that call profilePictureClick, coverPictureClick, onChatClick and onCallClick, and it
 * keeps those views. unbind may run once: it clears the target, nulls every bound field and
 * detaches the four listeners.
 */
package com.cydeno.zainhr.view.profiles.user_profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null first and uses that null to reject a second call.
     */
    private UserProfileActivity target;

    /**
     * These four clickable views are kept only so that unbind can remove their listeners.
     */
    private View profilePictureView;
    private View coverPictureView;
    private View chatView;
    private View callView;

    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in its message, when the id is missing
        // from the source view. castView fails the same way when the view is not the field's type.
        // A layout change therefore surfaces here, at bind time.
        view = Utils.findRequiredView(source, R.id.userProfileActivity_ProfilePicture_ImageView, "field 'imgProfilePic' and method 'profilePictureClick'");
        target.imgProfilePic = Utils.castView(view, R.id.userProfileActivity_ProfilePicture_ImageView, "field 'imgProfilePic'", SimpleDraweeView.class);
        profilePictureView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // viewer twice or start two chats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.profilePictureClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.userProfileActivity_CoverPicture_ImageView, "field 'imgCoverPic' and method 'coverPictureClick'");
        target.imgCoverPic = Utils.castView(view, R.id.userProfileActivity_CoverPicture_ImageView, "field 'imgCoverPic'", SimpleDraweeView.class);
        coverPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coverPictureClick();
            }
        });
        // Views without a click method are found and type-checked in a single call.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_UserName_TextView, "field 'tvUserName'", TextView.class);
        target.tvBio = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_BIO_TextView, "field 'tvBio'", TextView.class);
        view = Utils.findRequiredView(source, R.id.userProfileActivity_Chat_LinearLayout, "field 'llChat' and method 'onChatClick'");
        target.llChat = Utils.castView(view, R.id.userProfileActivity_Chat_LinearLayout, "field 'llChat'", LinearLayout.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.userProfileActivity_Call_LinearLayout, "field 'llCall' and method 'onCallClick'");
        target.llCall = Utils.castView(view, R.id.userProfileActivity_Call_LinearLayout, "field 'llCall'", LinearLayout.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallClick();
            }
        });
        target.tvLikeReceived = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_LikeReceived_TextView, "field 'tvLikeReceived'", TextView.class);
        target.tvPostWritten = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_PostWritten_TextView, "field 'tvPostWritten'", TextView.class);
        target.tvCommentWritten = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_CommentsWritten_TextView, "field 'tvCommentWritten'", TextView.class);
        target.rvPosts = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_PostsList_RecycleView, "field 'rvPosts'", RecyclerView.class);
        target.rlLikeReceived = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_LikeReceivedContainer_RelativeLayout, "field 'rlLikeReceived'", LinearLayout.class);
        target.rlPostWritten = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_PostWrittenContainer_RelativeLayout, "field 'rlPostWritten'", LinearLayout.class);
        target.rlCommentsWritten = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_CommentsWrittenContainer_RelativeLayout, "field 'rlCommentsWritten'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_PostsRefresh_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvNothingToShow = Utils.findRequiredViewAsType(source, R.id.userProfileActivity_NothingToShow_TextView, "field 'tvNothingToShow'", TextView.class);
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // Because target is already null after the first call, a second unbind throws here and
        // never touches the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the bound fields drops the activity's references to the views.
        target.imgProfilePic = null;
        target.imgCoverPic = null;
        target.tvUserName = null;
        target.tvBio = null;
        target.llChat = null;
        target.llCall = null;
        target.tvLikeReceived = null;
        target.tvPostWritten = null;
        target.tvCommentWritten = null;
        target.rvPosts = null;
        target.rlLikeReceived = null;
        target.rlPostWritten = null;
        target.rlCommentsWritten = null;
        target.swipeRefreshLayout = null;
        target.tvNothingToShow = null;

        // Listeners are removed from the kept views before those references are dropped, so the
        // views no longer hold callbacks into the activity.
        profilePictureView.setOnClickListener(null);
        profilePictureView = null;
        coverPictureView.setOnClickListener(null);
        coverPictureView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
