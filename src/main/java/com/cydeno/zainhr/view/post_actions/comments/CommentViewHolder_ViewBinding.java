package com.cydeno.zainhr.view.post_actions.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

/**
 * Connects a CommentViewHolder to its row layout. The constructor looks up each required view by
 * id, casts it to its field type and stores it in the holder's package-visible fields. For the
 * four clickable views it attaches a DebouncingOnClickListener that calls the matching holder
 * method, and it keeps a reference to each of those views here. unbind uses those references to
 * detach the listeners, nulls every bound field, and may be called only once; a second call throws
 * IllegalStateException.
 */
public class CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private CommentViewHolder target;

  /**
   * The four clickable views are kept so their listeners can be removed in unbind.
   */
  private View userPicView;
  private View likeLayoutView;
  private View optionsView;
  private View numOfLikesView;

  public CommentViewHolder_ViewBinding(final CommentViewHolder target, View view) {
    this.target = target;

    // Fails with an error naming this field and method if the layout has no view with this id.
    View userPicView = butterknife.internal.Utils.findRequiredView(view, R.id.recycleComments_UserPic_ImageView, "field 'imgUserPic' and method 'onUserImageClick'");
    target.imgUserPic = butterknife.internal.Utils.castView(userPicView, R.id.recycleComments_UserPic_ImageView, "field 'imgUserPic'", SimpleDraweeView.class);
    this.userPicView = userPicView;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled,
    // so a double tap calls onUserImageClick once.
    userPicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageClick();
      }
    });
    // Not clickable, so a typed lookup is enough and no reference is kept.
    target.imgLike = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recycleComments_LikeUnLik_ImageView, "field 'imgLike'", ImageView.class);

    View likeLayoutView = butterknife.internal.Utils.findRequiredView(view, R.id.recycleComments_LikeComment_LinearLayout, "field 'likeLinearLayout' and method 'onLikeClick'");
    target.likeLinearLayout = butterknife.internal.Utils.castView(likeLayoutView, R.id.recycleComments_LikeComment_LinearLayout, "field 'likeLinearLayout'", LinearLayout.class);
    this.likeLayoutView = likeLayoutView;
    likeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });

    View optionsView = butterknife.internal.Utils.findRequiredView(view, R.id.recycleComments_Options_ImageView, "field 'imgOptions' and method 'optionsClick'");
    target.imgOptions = butterknife.internal.Utils.castView(optionsView, R.id.recycleComments_Options_ImageView, "field 'imgOptions'", ImageView.class);
    this.optionsView = optionsView;
    optionsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick();
      }
    });

    target.tvUserName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recycleComments_UserName_TextView, "field 'tvUserName'", TextView.class);
    target.tvComment = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recycleComments_comment_TextView, "field 'tvComment'", TextView.class);
    target.tvLikeComment = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recycleComments_LikeComment_TextView, "field 'tvLikeComment'", TextView.class);
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recycleComments_date_TextView, "field 'tvDate'", TextView.class);

    // Tapping the likes count goes to onCommentLikeClick on the holder.
    View numOfLikesView = butterknife.internal.Utils.findRequiredView(view, R.id.recycleComments_NumberOfLikes_TextView, "field 'tvNumOfLikes' and method 'onCommentLikeClick'");
    target.tvNumOfLikes = butterknife.internal.Utils.castView(numOfLikesView, R.id.recycleComments_NumberOfLikes_TextView, "field 'tvNumOfLikes'", TextView.class);
    this.numOfLikesView = numOfLikesView;
    numOfLikesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentLikeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are nulled.
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes any later unbind hit the check above and throw.
    this.target = null;

    target.imgUserPic = null;
    target.imgLike = null;
    target.likeLinearLayout = null;
    target.imgOptions = null;
    target.tvUserName = null;
    target.tvComment = null;
    target.tvLikeComment = null;
    target.tvDate = null;
    target.tvNumOfLikes = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so it is no longer
    // reachable through these views.
    userPicView.setOnClickListener(null);
    userPicView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    numOfLikesView.setOnClickListener(null);
    numOfLikesView = null;
  }
}
