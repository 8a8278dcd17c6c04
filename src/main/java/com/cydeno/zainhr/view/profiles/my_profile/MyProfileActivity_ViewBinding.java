/*
 * Binds views from the activity's layout to the activity's fields and wires up click handlers,
 * following ButterKnife's Unbinder pattern. The constructor looks up each required view in the
 * source tree, casts it to the field's type and assigns it. Seven of these views also get a
 * debouncing click listener that forwards to a no-argument method on the activity. Those seven
 * views are kept in private fields so unbind can detach their listeners. unbind works only once:
 * it clears the activity's sixteen bound fields and the kept views, and a second call throws.
 */
package com.cydeno.zainhr.view.profiles.my_profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity that receives the bindings. unbind sets it to null and checks for null
   * to detect that bindings were already cleared.
   */
  private MyProfileActivity target;

  /**
   * This and the six fields below hold only the views that got a click listener, so that unbind
   * can remove those listeners. Views bound without a listener need no reference here.
   */
  private View profilePictureView;

  private View coverPictureView;

  private View settingsView;

  private View likeReceivedView;

  private View postWrittenView;

  private View commentsWrittenView;

  private View pointsCollectedView;

  /**
   * source is the view tree that is searched for every id. A missing id makes findRequiredView
   * fail at construction instead of leaving a null field in the activity.
   */
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.myProfileActivity_ProfilePicture_ImageView, "field 'imgProfilePic' and method 'profilePictureClick'");
    // castView checks that the found view really is a SimpleDraweeView. A layout that uses another
    // widget type for this id fails here rather than at first use.
    target.imgProfilePic = Utils.castView(view, R.id.myProfileActivity_ProfilePicture_ImageView, "field 'imgProfilePic'", SimpleDraweeView.class);
    profilePictureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // profilePictureClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.profilePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfileActivity_CoverPicture_ImageView, "field 'imgCoverPic' and method 'coverPictureClick'");
    target.imgCoverPic = Utils.castView(view, R.id.myProfileActivity_CoverPicture_ImageView, "field 'imgCoverPic'", SimpleDraweeView.class);
    coverPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coverPictureClick();
      }
    });
    // Views that have no click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call and keeps no extra reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.myProfileActivity_UserName_TextView, "field 'tvUserName'", TextView.class);
    target.tvBio = Utils.findRequiredViewAsType(source, R.id.myProfileActivity_BIO_TextView, "field 'tvBio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myProfileFragment_Settings_Linear, "field 'llSettings' and method 'settingsClick'");
    target.llSettings = Utils.castView(view, R.id.myProfileFragment_Settings_Linear, "field 'llSettings'", LinearLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settingsClick();
      }
    });
    target.tvLikeReceived = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_LikeReceived_TextView, "field 'tvLikeReceived'", TextView.class);
    target.tvPostWritten = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_PostWritten_TextView, "field 'tvPostWritten'", TextView.class);
    target.tvCommentWritten = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_CommentsWritten_TextView, "field 'tvCommentWritten'", TextView.class);
    target.tvPointCollected = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_PointCollected_TextView, "field 'tvPointCollected'", TextView.class);
    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_PostsList_RecycleView, "field 'rvPosts'", RecyclerView.class);
    // Each of the four counter containers is clickable on its own and forwards to its own handler.
    // The counter TextViews bound above have no listeners.
    view = Utils.findRequiredView(source, R.id.myProfileFragment_LikeReceivedContainer_RelativeLayout, "field 'rlLikeReceived' and method 'onLikeReceivedClick'");
    target.rlLikeReceived = Utils.castView(view, R.id.myProfileFragment_LikeReceivedContainer_RelativeLayout, "field 'rlLikeReceived'", RelativeLayout.class);
    likeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLikeReceivedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfileFragment_PostWrittenContainer_RelativeLayout, "field 'rlPostWritten' and method 'onPostWrittenClick'");
    target.rlPostWritten = Utils.castView(view, R.id.myProfileFragment_PostWrittenContainer_RelativeLayout, "field 'rlPostWritten'", RelativeLayout.class);
    postWrittenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPostWrittenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfileFragment_CommentsWrittenContainer_RelativeLayout, "field 'rlCommentsWritten' and method 'onCommentsWrittenClick'");
    target.rlCommentsWritten = Utils.castView(view, R.id.myProfileFragment_CommentsWrittenContainer_RelativeLayout, "field 'rlCommentsWritten'", RelativeLayout.class);
    commentsWrittenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentsWrittenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfileFragment_PointCollectedContainer_RelativeLayout, "field 'rlPointsCollected' and method 'onPointsCollectedClick'");
    target.rlPointsCollected = Utils.castView(view, R.id.myProfileFragment_PointCollectedContainer_RelativeLayout, "field 'rlPointsCollected'", RelativeLayout.class);
    pointsCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPointsCollectedClick();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_PostsRefresh_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNothingToShow = Utils.findRequiredViewAsType(source, R.id.myProfileFragment_NothingToShow_TextView, "field 'tvNothingToShow'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the statements below can still reach
    // the activity.
    MyProfileActivity target = this.target;
    // A second unbind finds the field already null and throws, so bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references means later reads of these fields in the activity return
    // null rather than detached views.
    target.imgProfilePic = null;
    target.imgCoverPic = null;
    target.tvUserName = null;
    target.tvBio = null;
    target.llSettings = null;
    target.tvLikeReceived = null;
    target.tvPostWritten = null;
    target.tvCommentWritten = null;
    target.tvPointCollected = null;
    target.rvPosts = null;
    target.rlLikeReceived = null;
    target.rlPostWritten = null;
    target.rlCommentsWritten = null;
    target.rlPointsCollected = null;
    target.swipeRefreshLayout = null;
    target.tvNothingToShow = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity before the view reference is dropped.
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    coverPictureView.setOnClickListener(null);
    coverPictureView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    likeReceivedView.setOnClickListener(null);
    likeReceivedView = null;
    postWrittenView.setOnClickListener(null);
    postWrittenView = null;
    commentsWrittenView.setOnClickListener(null);
    commentsWrittenView = null;
    pointsCollectedView.setOnClickListener(null);
    pointsCollectedView = null;
  }
}
