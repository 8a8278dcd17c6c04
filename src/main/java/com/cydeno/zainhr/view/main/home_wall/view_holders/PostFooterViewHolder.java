/*
 * Shows the like and comment counts of a post, together with a like button whose state is restored
 * from the post. Every tap on the counts, the comment area or the like button goes to
 * ItemClickListener2 as the clicked view and the adapter position; the receiver tells the actions
 * apart by which view it gets. bind turns the like button on through a programmatic click, and the
 * suppressLike flag stops that click from being reported as a user like.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.zain.jo.ZConnect.R;

/**
 * Post likes, comments
 */
public class PostFooterViewHolder extends RecyclerView.ViewHolder implements OnLikeListener {
    //views
    @BindView(R.id.recyclePostBottom_NumberOfLikes_Linear)
    LinearLayout llNumberOfLikes;
    @BindView(R.id.recyclePostBottom_NumberOfLikes_TextView)
    TextView tvNumOfLikes;
    @BindView(R.id.recyclePostBottom_NumberOfComments_TextView)
    TextView tvNumOfComments;
    @BindView(R.id.recyclePostBottom_Like_Linear)
    LinearLayout llLike;
    @BindView(R.id.recyclePostBottom_Comment_Linear)
    LinearLayout llComment;
    @BindView(R.id.recyclePostBottom_LikeButton_Button)
    LikeButton btnLike;
    // set while bind() restores the liked state, so that the programmatic click is not reported
    private boolean suppressLike = false;

    //others
    private Context context;
    private ItemClickListener2 listener;


    public PostFooterViewHolder(View itemView, Context context, ItemClickListener2 listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        // The like button's liked and unLiked callbacks come to this holder.
        btnLike.setOnLikeListener(this);


    }

    //---------------- listeners -------------------//
    @OnClick
    void commentClick() {
        listener.onItemClick(llComment, getAdapterPosition());
    }

    @OnClick
    void numOfCommentsClick() {
        listener.onItemClick(tvNumOfComments, getAdapterPosition());
    }

    /**
     * Tapping the like area of an already liked post turns the button off and reports the tap
     * directly. Otherwise it clicks the button, and the report then comes through liked().
     */
    @OnClick
    void likeClick() {
        if (btnLike.isLiked()) {
            btnLike.setLiked(false);
            listener.onItemClick(btnLike, getAdapterPosition());
        } else {
            btnLike.performClick();
        }
    }


    @OnClick
    void numOfLikesClick() {
        listener.onItemClick(llNumberOfLikes, getAdapterPosition());
    }

    /**
     * Reports only user likes. The flag is reset after every call, so only the first callback
     * after bind is silenced.
     */
    @Override
    public void liked(LikeButton likeButton) {
        if (!suppressLike) listener.onItemClick(likeButton, getAdapterPosition());

        suppressLike = false;
    }

    /**
     * Every unlike reported by the button is passed on; no flag applies here.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        listener.onItemClick(likeButton, getAdapterPosition());
    }

    /**
     * The button is reset first so a recycled holder starts unliked before this post's state is
     * applied.
     */
    public void bind(PostObject postObj) {
        btnLike.setLiked(false);

        //---------- Number of likes ---------//
        String numberOfLikes = postObj.getNumberOflikes();
        if (!AppUtils.isBlank(numberOfLikes)) {
            // Only the exact text "1" takes the singular label: "1" gives "1 like" and "12" gives
            // "12 likes". A blank count is shown as "0 likes".
            if (numberOfLikes.equals("1"))
                tvNumOfLikes.setText(postObj.getNumberOflikes() + " " + context.getString(R.string.like));
            else tvNumOfLikes.setText(postObj.getNumberOflikes() + " " + context.getString(R.string.likes));
        } else
            tvNumOfLikes.setText("0" + " " + context.getString(R.string.likes));

        //---------- Number of comments ---------//
        String numberOfComments = postObj.getNumberOfComments();
        if (!AppUtils.isBlank(numberOfComments)) {
            if (numberOfComments.equals("1"))
                tvNumOfComments.setText(postObj.getNumberOfComments() + " " + context.getString(R.string.comment));
            else tvNumOfComments.setText(postObj.getNumberOfComments() + " " + context.getString(R.string.comments));
        } else
            tvNumOfComments.setText("0" + " " + context.getString(R.string.comments));


        // A liked post is restored by clicking the button with suppressLike set, so liked() sees
        // the flag and does not report a user like.
        if (postObj.isLiked()) {
            suppressLike = true;
            btnLike.performClick();
        } else btnLike.setLiked(false);


    }
}
