/*
 * Fills the top row of a wall post from a PostObject and reports taps on the avatar, name and
 * options icon. bind stores the post and first resets the texts, the category visibility and the
 * pinned marker through initViews. It then fills only the parts the post carries, so a recycled
 * row does not keep a previous post's name, role, date, category or pinned state. The tap handlers
 * read the stored post, so bind must run before any tap is handled. When a container holder
 * creates this holder over one of its child views, that container replaces the position passed
 * with its own.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

import java.util.Locale;

/**
 * Binds the header row of a wall post: avatar, name, role, relative date, pinned marker, first
 * category and the options button. Clicks go out through the listener passed in, with this
 * holder's adapter position from getAdapterPosition().
 */
public class PostHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recyclePostHeader_UserPic_ImageView)
    SimpleDraweeView imgUserPic;
    @BindView(R.id.recyclePostHeader_Options_ImageView)
    ImageView imgOptions;
    @BindView(R.id.recyclePostHeader_Pinned_ImageView)
    ImageView imgPinned;
    @BindView(R.id.recyclePostHeader_UserName_TextView)
    TextView tvUserName;
    @BindView(R.id.recyclePostBottom_PostCategory_TextView)
    TextView tvPostCategory;
    @BindView(R.id.recyclePostHeader_JobRole_TextView)
    TextView tvRole;
    @BindView(R.id.recyclePostHeader_Date_TextView)
    TextView tvDate;


    private ItemClickListener2 listener;
    private Context context;
    private DraweeImageLoader imageLoader;
    /**
     * Last post given to bind, which the tap handlers read to check the post type; null until the
     * first bind.
     */
    PostObject post;


    /**
     * itemView can be a child view of a larger row; ButterKnife.bind resolves the annotated fields
     * and tap handlers inside it, so every bound id must exist under that view.
     */
    public PostHeaderViewHolder(View itemView, Context context, ItemClickListener2 listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        imageLoader = new DraweeImageLoader();
    }

    public void bind(PostObject post) {
        this.post = post;
        // Must come before the conditional setters below, which write only when data is present;
        // without this reset a recycled row would show the previous post's values.
        initViews();
        // Post type ids are held as strings, so the academy enum id goes through String.valueOf
        // before comparing. Academy posts and calendar posts get no options icon and all others
        // show it; both branches set visibility because the view is reused.
        if (post.getPostType().getId().equals(String.valueOf(Constants.PostType.ZddAcademy.getId())) || post.isFromCalender()) {
            imgOptions.setVisibility(View.GONE);
        } else {
            imgOptions.setVisibility(View.VISIBLE);
        }
        // Without a user or its local profile, the name and role stay empty from initViews.
        if (post.getUser() != null && post.getUser().getUserLocal() != null) {
            if (!AppUtils.isBlank(post.getUser().getUserLocal().getAvatarUrl())) {
                imageLoader.loadImage(imgUserPic, post.getUser().getUserLocal().getAvatarUrl());
            } else {
                imgUserPic.setImageResource(R.drawable.ic_avatar);
                imageLoader.clear();
            }
            if (!AppUtils.isBlank(post.getUser().getUserLocal().getUserName())) {
                tvUserName.setText(post.getUser().getUserLocal().getUserName());
            }
            if (!AppUtils.isBlank(post.getUser().getUserLocal().getUserPosition())) {
                tvRole.setText(post.getUser().getUserLocal().getUserPosition());
            }
        }
        // A blank date leaves tvDate empty from initViews.
        if (!AppUtils.isBlank(post.getPostDate())) {
            bindDate(post.getPostDate());
        }
        // Only the visible case is set here, because initViews has already hidden the marker.
        if (post.isPinned()) {
            imgPinned.setVisibility(View.VISIBLE);
        }

        bindCategory(post);
    }

    /**
     * The category is hidden for academy posts, for a null list and for an empty list. Otherwise
     * it shows the first category's name, and a blank name leaves the text empty with the view
     * still visible. initViews shows the view again for each bind.
     */
    private void bindCategory(PostObject post) {
        if (post.zddAcademy != null || post.getCategories() == null) {
            tvPostCategory.setVisibility(View.GONE);
        } else {
            if (post.getCategories().size() > 0) {
                if (!AppUtils.isBlank(((CategoryObject) post.getCategories().get(0)).getName())) {
                    tvPostCategory.setText(((CategoryObject) post.getCategories().get(0)).getName());
                }
            } else {
                tvPostCategory.setVisibility(View.GONE);
            }
        }
    }

    private void bindDate(String timestamp) {
        // Formatting is delegated to AppUtils.getTimeAgo with the pattern yyyy-MM-dd HH:mm:ss, a
        // second pattern MMM dd and a fixed English Locale instead of the device default.
        String s = AppUtils.getTimeAgo(context, timestamp, "yyyy-MM-dd HH:mm:ss", "MMM dd", new Locale("en"), true);
        tvDate.setText(s);
    }

    private void initViews() {
        tvUserName.setText("");
        tvRole.setText("");
        tvDate.setText("");
        tvPostCategory.setText("");
        tvPostCategory.setVisibility(View.VISIBLE);
        imgPinned.setVisibility(View.GONE);
    }

    @OnClick(R.id.recyclePostHeader_UserPic_ImageView)
    void userImageClicked() {
        // A tap does nothing when the hosting context is either profile activity or when the post
        // is an academy post; otherwise the avatar view and the position go to the listener.
        if (!(context instanceof MyProfileActivity)
                && !(context instanceof UserProfileActivity)
                && !post.getPostType().getId().equals(String.valueOf(Constants.PostType.ZddAcademy.getId()))) {
            listener.onItemClick(imgUserPic, getAdapterPosition());
        }
    }

    @OnClick(R.id.recyclePostHeader_UserName_TextView)
    void userNameClicked() {
        if (!(context instanceof MyProfileActivity)
                && !(context instanceof UserProfileActivity)
                && !post.getPostType().getId().equals(String.valueOf(Constants.PostType.ZddAcademy.getId()))) {
            // Passes imgUserPic rather than the name view, so the listener receives the same view
            // for a name tap as for an avatar tap.
            listener.onItemClick(imgUserPic, getAdapterPosition());
        }
    }

    @OnClick(R.id.recyclePostHeader_Options_ImageView)
    void optionsClick() {
        // No condition is checked here; whether the icon can be tapped depends on the visibility
        // bind gave it.
        listener.onItemClick(imgOptions, getAdapterPosition());
    }
}
