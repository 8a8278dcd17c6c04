/*
 * Holds the views of one comment row in a RecyclerView and fills them from a CommentObject.
 * ButterKnife binds the view fields and click handlers in the constructor, after which bindComment
 * can be called each time the holder is reused for another comment. bindComment first resets the
 * text views to placeholders so values from a previously shown comment do not remain, then
 * overwrites whatever the new comment supplies. Clicks on the avatar, the like area and the
 * options icon go to the shared ItemClickListener2 together with the clicked view and the row
 * position, so one listener can tell them apart.
 */
package com.cydeno.zainhr.view.post_actions.comments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zain.jo.ZConnect.R;

import java.util.Locale;

public class CommentViewHolder extends RecyclerView.ViewHolder implements ExpandableTextView.OnExpandStateChangeListener {

    @BindView(R.id.recycleComments_UserPic_ImageView)
    SimpleDraweeView imgUserPic;
    @BindView(R.id.recycleComments_LikeUnLik_ImageView)
    ImageView imgLike;
    @BindView(R.id.recycleComments_LikeComment_LinearLayout)
    LinearLayout likeLinearLayout;
    @BindView(R.id.recycleComments_Options_ImageView)
    ImageView imgOptions;

    @BindView(R.id.recycleComments_UserName_TextView)
    TextView tvUserName;
    @BindView(R.id.recycleComments_comment_TextView)
    TextView tvComment;
    @BindView(R.id.recycleComments_LikeComment_TextView)
    TextView tvLikeComment;
    @BindView(R.id.recycleComments_date_TextView)
    TextView tvDate;
    @BindView(R.id.recycleComments_NumberOfLikes_TextView)
    TextView tvNumOfLikes;

    private ItemClickListener2 callback;
    private Context context;
    private DraweeImageLoader imageLoader;

    /**
     * The views and the image loader are ready only once this constructor returns, so bindComment
     * must not run before it.
     */
    public CommentViewHolder(View itemView, Context context, ItemClickListener2 callback) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        init();
        imageLoader = new DraweeImageLoader();
    }

    /**
     * getUser() is dereferenced without a check, so the comment must carry a non-null user; only
     * its local user part may be null.
     */
    public void bindComment(CommentObject commentObject) {
        // A single space, not an empty string, is the placeholder kept when the comment has no
        // value for a field.
        tvUserName.setText(" ");
        tvComment.setText(" ");
        tvDate.setText(" ");
        // Default label shown when the comment has no likes count.
        tvNumOfLikes.setText("0 " + context.getString(R.string.likes));
        tvLikeComment.setText(context.getString(R.string.like));
        if (commentObject.getUser().getUserLocal() != null){
            if (!AppUtils.isBlank(commentObject.getUser().getUserLocal().getAvatarUrl())){
                imageLoader.loadImage(imgUserPic, commentObject.getUser().getUserLocal().getAvatarUrl());
                Log.i("info", "Image url" + commentObject.getUser().getUserLocal().getAvatarUrl());

            }else{
                Log.i("info", "Image url = null");
                imgUserPic.setImageResource(R.drawable.ic_avatar);
                // Clears the loader after switching to the bundled avatar drawable for a comment
                // without an avatar URL.
                imageLoader.clear();
            }
            if (!AppUtils.isBlank(commentObject.getUser().getUserLocal().getUserName())){
                tvUserName.setText(commentObject.getUser().getUserLocal().getUserName());
            }
        }
        if (commentObject.isLiked()){
            imgLike.setImageResource(R.drawable.ic_post_like_button_02);
        }else{
            imgLike.setImageResource(R.drawable.ic_post_like_button_01);
        }
        if (!AppUtils.isBlank(commentObject.getText())){
            tvComment.setText(AppUtils.sanitizeText(commentObject.getText()));
        }
        if (!AppUtils.isBlank(commentObject.getDate())){
            showDate(commentObject.getDate());
        }
        // Example: "1" becomes "1 like" and "12" becomes "12 likes"; any text other than exactly
        // "1", such as "01", takes the plural.
        if (!AppUtils.isBlank(commentObject.getNumberOFLikes())){
            // singular label for exactly one like
            if (commentObject.getNumberOFLikes().equals("1")){
                tvNumOfLikes.setText(commentObject.getNumberOFLikes() + " " + context.getString(R.string.like));
            }else{
                tvNumOfLikes.setText(commentObject.getNumberOFLikes() + " " + context.getString(R.string.likes));
            }

        }
    }

    private void showDate(String dateToFormat) {
        // Passes the raw date string with the pattern "yyyy-MM-dd HH:mm:ss" and an English locale
        // to AppUtils.getTimeAgo, and shows whatever text that returns.
        String formattedDate = AppUtils.getTimeAgo(context, dateToFormat, "yyyy-MM-dd HH:mm:ss", "MMM-dd", new Locale("en"), true);
        tvDate.setText(formattedDate);
    }


    private void init() {

    }

    @OnClick
    void onCommentLikeClick() {
    }

    /**
     * getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being removed or
     * rebound, and that value is passed through to the listener unchanged.
     */
    @OnClick
    void onUserImageClick() {
        callback.onItemClick(imgUserPic, getAdapterPosition());
    }

    @OnClick
    void onLikeClick() {
        callback.onItemClick(likeLinearLayout, getAdapterPosition());
    }

    @OnClick
    void optionsClick() {
        callback.onItemClick(imgOptions, getAdapterPosition());
    }

    @Override
    public void onExpandStateChanged(TextView view, boolean isExpanded) {


    }


}
