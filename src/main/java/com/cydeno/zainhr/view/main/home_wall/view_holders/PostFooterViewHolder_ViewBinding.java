/*
 * Connects PostFooterViewHolder to its layout. It finds the comment area, like area, like count
 * and comment count, stores them in the holder, and gives each a click listener that calls the
 * matching holder method. The like-count label and the like button are bound as fields only; no
 * click listener is set on either of them here. unbind clears the fields and the listeners it set,
 * and it may run only once.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.LikeButton;
import com.zain.jo.ZConnect.R;

public class PostFooterViewHolder_ViewBinding implements Unbinder {
    private PostFooterViewHolder target;

    /**
     * Only the four views that get listeners are kept, so that unbind can detach them.
     */
    private View commentView;
    private View likeView;
    private View numOfLikesView;
    private View numOfCommentsView;

    public PostFooterViewHolder_ViewBinding(PostFooterViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.recyclePostBottom_Comment_Linear, "field 'llComment' and method 'commentClick'");
        target.llComment = Utils.castView(view, R.id.recyclePostBottom_Comment_Linear, "field 'llComment'", LinearLayout.class);
        commentView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling the
        // holder method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commentClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.recyclePostBottom_Like_Linear, "field 'llLike' and method 'likeClick'");
        target.llLike = Utils.castView(view, R.id.recyclePostBottom_Like_Linear, "field 'llLike'", LinearLayout.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.likeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.recyclePostBottom_NumberOfLikes_Linear, "field 'llNumberOfLikes' and method 'numOfLikesClick'");
        target.llNumberOfLikes = Utils.castView(view, R.id.recyclePostBottom_NumberOfLikes_Linear, "field 'llNumberOfLikes'", LinearLayout.class);
        numOfLikesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.numOfLikesClick();
            }
        });

        // The like-count text is bound as a field only; taps on it reach numOfLikesClick only
        // through its parent layout's listener.
        target.tvNumOfLikes = Utils.findRequiredViewAsType(source, R.id.recyclePostBottom_NumberOfLikes_TextView, "field 'tvNumOfLikes'", TextView.class);

        view = Utils.findRequiredView(source, R.id.recyclePostBottom_NumberOfComments_TextView, "field 'tvNumOfComments' and method 'numOfCommentsClick'");
        target.tvNumOfComments = Utils.castView(view, R.id.recyclePostBottom_NumberOfComments_TextView, "field 'tvNumOfComments'", TextView.class);
        numOfCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.numOfCommentsClick();
            }
        });

        // The like button gets no click listener here; its events come through the OnLikeListener
        // that the holder sets.
        target.btnLike = Utils.findRequiredViewAsType(source, R.id.recyclePostBottom_LikeButton_Button, "field 'btnLike'", LikeButton.class);


    }

    @Override
    public void unbind() {
        PostFooterViewHolder target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llComment = null;
        target.llLike = null;
        target.llNumberOfLikes = null;
        target.tvNumOfLikes = null;
        target.tvNumOfComments = null;
        target.btnLike = null;

        // Listeners are removed only from the four views that got one in the constructor.
        commentView.setOnClickListener(null);
        commentView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        numOfLikesView.setOnClickListener(null);
        numOfLikesView = null;
        numOfCommentsView.setOnClickListener(null);
        numOfCommentsView = null;

    }
}
