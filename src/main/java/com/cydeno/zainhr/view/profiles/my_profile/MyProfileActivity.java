/*
 * Shows the signed-in user's own profile: the user id is read from preferences, then the profile
 * header and the user's posts are fetched from the server and shown in a header and a paged,
 * refreshable list. The activity is the listener the posts adapter calls back into for comments,
 * likes, deletes, edits, pins, reports, poll votes and event joins, and it forwards each to the
 * server API. Changing the avatar or cover runs through a permission check, a media chooser dialog
 * and onActivityResult, then an upload. The members share userId, pageOffset, isLoading, localUser
 * and imagePickTarget, and userId must be loaded before any request is sent.
 */
package com.cydeno.zainhr.view.profiles.my_profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anas.mediachooser.Chooser;
import com.anas.mediachooser.ChooserCallback;
import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.listeners.CreatePostListener;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.ImagesObject;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.dialogs.DialogOptionsMediaChooser;
import com.cydeno.zainhr.view.main.home_wall.PostsAdapter;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.cydeno.zainhr.view.post_actions.comments.CommentsActivity;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.cydeno.zainhr.view.profiles.BioActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.rey.material.app.DialogFragment;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One object fills every listener role, so the adapter, the swipe layout and the clickable views
 * all route into the methods of this activity.
 */
public class MyProfileActivity extends BaseActivity
        implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        LoadMoreListener,
        PostClickListener,
        PostActionListener,
        PollListener,
        ChoiceListener,
        CreatePostListener {

    private ImageView backImageView, notificationsImageView;
    private TextView toolbarTitleTextView, notificationCountTextView, editBioTextView, editCoverTextView;
    private ImageView editProfileImageView;

    @BindView(R.id.img_profile_pic) SimpleDraweeView imgProfilePic;
    @BindView(R.id.img_cover_pic) SimpleDraweeView imgCoverPic;
    @BindView(R.id.tv_like_received) TextView tvLikeReceived;
    @BindView(R.id.tv_point_collected) TextView tvPointCollected;
    @BindView(R.id.tv_post_written) TextView tvPostWritten;
    @BindView(R.id.tv_comment_written) TextView tvCommentWritten;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_bio) TextView tvBio;
    @BindView(R.id.ll_settings) LinearLayout llSettings;
    @BindView(R.id.rl_post_written) RelativeLayout rlPostWritten;
    @BindView(R.id.rl_comments_written) RelativeLayout rlCommentsWritten;
    @BindView(R.id.rl_like_received) RelativeLayout rlLikeReceived;
    @BindView(R.id.rl_points_collected) RelativeLayout rlPointsCollected;
    @BindView(R.id.rv_posts) RecyclerView rvPosts;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_nothingToShow) TextView tvNothingToShow;

    /**
     * Stays null until the profile request succeeds; the picture click handlers and showUserData
     * check it before reading it.
     */
    private UserLocalObject localUser;

    private PostsAdapter postsAdapter;
    private final int latestSort = 1, oldestSort = 2;
    /**
     * Page index sent to getUserPosts, where 0 is the first page. onLoadMore raises it, onRefresh
     * resets it to 0, and a failed request for a later page lowers it again.
     */
    private int pageOffset = 0;
    /**
     * True while a getUserPosts request is pending; both callbacks clear it, and onLoadMore
     * ignores triggers while it is set.
     */
    private boolean isLoading;
    /**
     * Filled from the "uid" preference by loadUserId, with "" as the default when nothing is
     * stored.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById or ButterKnife lookup, or those lookups
        // find nothing.
        setContentView(R.layout.activity_my_profile);

        // These three views are wired by hand to onClick, which tells them apart by view id.
        editBioTextView = (TextView) findViewById(R.id.txt_edit_bio);
        editBioTextView.setOnClickListener(this);
        editCoverTextView = (TextView) findViewById(R.id.txt_edit_cover);
        editCoverTextView.setOnClickListener(this);
        editProfileImageView = (ImageView) findViewById(R.id.img_edit_profile);
        editProfileImageView.setOnClickListener(this);
        ButterKnife.bind(this);

        setupToolbar();
        // loadUserId must run first, because the profile request and the posts request both send
        // userId.
        loadUserId();
        loadUserProfile();
        setupPostsList();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first page is requested with isRefresh false, so results go through
        // addPostsAfterCreate; because pageOffset is 0, the list is then scrolled to the top.
        loadPosts(userId, false);
    }

    //////////////////////////////////   TOOLBAR

    private void setupToolbar() {
        // After the base toolbar setup, the background colour 0 makes the toolbar fully
        // transparent over the profile header.
        setupToolbar(R.id.toolbar, 0, null, true, null);
        ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(0);

        backImageView = (ImageView) findViewById(R.id.toolbar_Back_ImageView);
        notificationsImageView = (ImageView) findViewById(R.id.toolbar_notifications_ImageView);
        // The notifications icon is hidden here but still gets a click listener in
        // bindToolbarClicks; onClick has no case for its id, so a click on it does nothing.
        notificationsImageView.setVisibility(View.GONE);
        toolbarTitleTextView = (TextView) findViewById(R.id.toolbar_title_TextView);
        notificationCountTextView = (TextView) findViewById(R.id.toolbar_NumberOfNotifications_TextView);

        // The back arrow follows the "appLanguage" preference: "en", which is also the default
        // when the key is unset, gets the left-pointing icon, and any other value gets the
        // right-pointing one.
        if (prefs.getString("appLanguage", "en").equals("en")) {
            backImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_white_left));
        } else {
            backImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_white_right));
        }

        toolbarTitleTextView.setText(getString(R.string.my_profile));
        bindToolbarClicks();
    }

    private void bindToolbarClicks() {
        backImageView.setOnClickListener(this);
        notificationsImageView.setOnClickListener(this);
    }

    //////////////////////////////////   PROFILE

    private void loadUserId(){
        userId = prefs.getString("uid", "");
    }

    private void loadUserProfile() {
        // Both callbacks below hide this dialog, so it closes whether the request succeeds or
        // fails.
        showLoading("Loading...", true);
        serverApi.getUserProfile(userId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                if (response.getData() != null) {
                    localUser = new UserLocalObject();
                    // The fresh object from the line above is discarded at once; the cast only
                    // succeeds if getData returns a UserLocalObject for this request, and
                    // otherwise it throws ClassCastException.
                    localUser = (UserLocalObject) response.getData();
                    showUserData();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    private void setupPostsList() {
        // The activity is passed for each listener parameter, so every adapter event lands in one
        // of the override methods further down.
        postsAdapter = new PostsAdapter(
                context,
                this,
                this,
                this,
                this,
                getSupportFragmentManager(),
                this,
                this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvPosts.setLayoutManager(linearLayoutManager);
        rvPosts.setAdapter(postsAdapter);
        ((SimpleItemAnimator) rvPosts.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void showUserData() {
        if (localUser == null || localUser == null) return;
        // Images, name and bio are set only when the server value is not blank, so the layout
        // defaults stay in place otherwise. The three counts are always written, for example a
        // like count of 0 shows as "0".
        if (!AppUtils.isBlank(localUser.getAvatarUrl()))
            imgProfilePic.setImageURI(localUser.getAvatarUrl());
        if (!AppUtils.isBlank(localUser.getCoverUrl()))
            imgCoverPic.setImageURI(localUser.getCoverUrl());

        if (!AppUtils.isBlank(localUser.getUserName()))
            tvUserName.setText(localUser.getUserName());

        if (!AppUtils.isBlank(localUser.getUserBio()))
            tvBio.setText(AppUtils.removeSkinTone(localUser.getUserBio()));

        tvLikeReceived.setText(String.valueOf(localUser.getLikeCount()));
        tvPostWritten.setText(String.valueOf(localUser.getPostCount()));
        tvCommentWritten.setText(String.valueOf(localUser.getCommentCount()));
    }

    //////////////////////////////////   USER INFORMATION

    @OnClick
    void settingsClick() {
        startActivity(new Intent(context, MyProfileSettingsActivity.class));
    }

    @OnClick
    void profilePictureClick() {
        if (localUser == null || localUser == null) return;
        if (!AppUtils.isBlank(localUser.getAvatarUrl())) {
            openImageViewer(localUser.getAvatarUrl());
        }
    }

    @OnClick
    void coverPictureClick() {
        if (localUser == null || localUser == null) return;
        if (!AppUtils.isBlank(localUser.getCoverUrl())) {
            openImageViewer(localUser.getCoverUrl());
        }
    }

    private void openImageViewer(String url) {
        // The image viewer builder takes a list, so the single URL is wrapped in a one-item list.
        // The formatter turns each item back into its URL, and the viewer starts at index 0, which
        // is the only item.
        ArrayList<ImagesObject> imagesUrls = new ArrayList<>();
        ImagesObject imagesObject;
        imagesObject = new ImagesObject();
        imagesObject.setImage(url);
        imagesUrls.add(imagesObject);

        new com.stfalcon.frescoimageviewer.ImageViewer.Builder<>(context, imagesUrls)
                .setFormatter(new com.stfalcon.frescoimageviewer.ImageViewer.Formatter<ImagesObject>() {
                    @Override
                    public String format(ImagesObject imagesObject) {
                        return imagesObject.getImage();
                    }
                })
                .setStartPosition(0)
                .show();
    }

    @OnClick void onPostWrittenClick() {

    }

    @OnClick void onCommentsWrittenClick() {

    }

    @OnClick void onLikeReceivedClick() {

    }

    @OnClick void onPointsCollectedClick() {

    }

    //////////////////////////////////   POSTS

    private void loadPosts(String oppositeUserId, boolean isRefresh) {
        // Set before the request so that onLoadMore cannot start a second page while this one is
        // in flight.
        isLoading = true;
        serverApi.getUserPosts(oppositeUserId, true, pageOffset, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                isLoading = false;
                // The refresh spinner is stopped on both outcomes, whether it was started by a
                // swipe or by pinPost.
                swipeRefreshLayout.setRefreshing(false);
                if (response != null) {
                    ArrayList<PostObject> postsObjects = (ArrayList<PostObject>) response.getData();
                    if (postsObjects.size() > 0) {
                        tvNothingToShow.setVisibility(View.GONE);
                        // A refresh replaces the whole list; any other load appends the page, so
                        // scrolling to page 2 adds its posts below page 1.
                        if (isRefresh) postsAdapter.replaceItems(assignViewTypes(postsObjects));
                        else postsAdapter.addPostsAfterCreate(assignViewTypes(postsObjects), false);
                        if (isRefresh || pageOffset == 0) {
                            // The scroll is posted rather than run at once, so it happens after
                            // the current message and after the adapter change has been applied.
                            // It runs only for a refresh or for the first page, so appending a
                            // later page leaves the scroll position alone.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    rvPosts.scrollToPosition(0);

                                }
                            });
                        }
                    } else {
                        // An empty later page means there are no more posts, and the list is left
                        // as it is. An empty first page clears any posts already shown, for
                        // example after the user's last post was deleted and the list refreshed,
                        // and then shows the empty-state text.
                        if (pageOffset == 0) {
                            postsAdapter.replaceItems(postsObjects);
                            tvNothingToShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                // A failed first page shows the empty-state text. A failed later page undoes
                // onLoadMore's increment, so if page 2 fails the offset drops back to 1 and the
                // next load-more asks for page 2 again.
                if (pageOffset == 0) {
                    tvNothingToShow.setVisibility(View.VISIBLE);
                } else {
                    pageOffset--;
                }
            }
        });
    }

    /**
     * Changes the list in place and returns the same list. Each post's type id string is compared
     * with the decimal string of each Constants.PostType id. Posts with a null or blank type, an
     * unmatched type, or media posts with a null or empty media list keep whatever view type they
     * already had. Media posts are split by count: 1, 2 or 3 items get their own layouts, and a
     * post with 5 items gets Post4OrMoreImages.
     */
    private ArrayList<PostObject> assignViewTypes(ArrayList<PostObject> postsObjects) {
        PostObject postObject;
        for (int i = 0; i < postsObjects.size(); i++) {
            postObject = postsObjects.get(i);
            if (postObject.getPostType() == null || AppUtils.isBlank(postObject.getPostType().getId()))
                continue;

            if (postObject.getPostType().getId().equals(String.valueOf(Constants.PostType.Text.getId()))) {
                postsObjects.get(i).setViewType(PostsObject.ViewType.NormalPost);

            } else if (postObject.getPostType().getId().equals(String.valueOf(Constants.PostType.Poll.getId()))) {
                postsObjects.get(i).setViewType(PostsObject.ViewType.PostPoll);

            } else if (postObject.getPostType().getId().equals(String.valueOf(Constants.PostType.Link.getId()))) {
                postsObjects.get(i).setViewType(PostsObject.ViewType.PostLink);

            } else if (postObject.getPostType().getId().equals(String.valueOf(Constants.PostType.Media.getId())) && postObject.getPostMedias() != null) {
                if (postObject.getPostMedias().size() == 1) {
                    postsObjects.get(i).setViewType(PostsObject.ViewType.PostOneImage);
                } else if (postObject.getPostMedias().size() == 2) {
                    postsObjects.get(i).setViewType(PostsObject.ViewType.PostTwoImages);
                } else if (postObject.getPostMedias().size() == 3) {
                    postsObjects.get(i).setViewType(PostsObject.ViewType.PostThreeImages);
                } else if (postObject.getPostMedias().size() > 3) {
                    postsObjects.get(i).setViewType(PostsObject.ViewType.Post4OrMoreImages);
                }
            }
        }
        return postsObjects;
    }

    @Override
    public void openComments(PostObject postObject, int position) {
        Intent commentsActivityIntent = new Intent(context, CommentsActivity.class);
        // Nothing opens unless the post has an author with a PF number and a post id. The comment
        // count is passed as an int through Integer.valueOf, so the stored count string must be
        // numeric.
        if (postObject.getUser() != null
                && !AppUtils.isBlank(postObject.getUser().getPfNumber())
                && !AppUtils.isBlank(postObject.getPostId())) {
            commentsActivityIntent.putExtra("postId", postObject.getPostId());

            if (!AppUtils.isBlank(postObject.getNumberOfComments()))
                commentsActivityIntent.putExtra(Constants.COMMENTS_COUNT, Integer.valueOf(postObject.getNumberOfComments()));

            commentsActivityIntent.putExtra(Constants.USER_PF_NUMBER, postObject.getUser().getPfNumber());
            commentsActivityIntent.putExtra(Constants.POST_POSITION, position);

            // Request code 1 makes onActivityResult write the returned comment count back into the
            // card at POST_POSITION.
            startActivityForResult(commentsActivityIntent, 1);
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    @Override
    public void onLikeClicked(PostObject postObject, int position) {
        // Only the server toggle is sent; no change to the list is made here, and both callbacks
        // leave the adapter untouched.
        likePost(postObject, position);

    }

    @Override
    public void openLikes(PostObject postObject, int position) {
        Intent likesActivityIntent = new Intent(context, LikesActivity.class);
        if (!AppUtils.isBlank(postObject.getPostId())) {
            if (!AppUtils.isBlank(postObject.getNumberOflikes()))
                likesActivityIntent.putExtra(Constants.LIKES_COUNT, postObject.getNumberOflikes());

            likesActivityIntent.putExtra("postId", postObject.getPostId());
            startActivity(likesActivityIntent);
        }
    }

    @Override
    public void onDeletePost(int position) {
        // The post is looked up by adapter position, and that same position is what deletePost
        // removes once the server confirms the delete.
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
            deletePost(position, postsAdapter.getItem(position).getPostId());
        }
    }

    @Override
    public void onEditPost(int position) {
        Intent intent = new Intent(context, CreatePostsActivity.class);
        intent.putExtra("POST OBJECT", postsAdapter.getItem(position));
        intent.putExtra(Constants.postHandlingTypesKey, CreatePostsActivity.PostsHandlingTypes.EDIT_POST);
        // Request code 3 makes onActivityResult reload the list after the edit.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onPinPost(int position) {
        // Pinning is a server toggle; when it succeeds, pinPost reloads the list from page 0.
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
            pinPost(postsAdapter.getItem(position).getPostId());
        }
    }

    @Override
    public void onReportPost(int position) {
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
            reportPost(postsAdapter.getItem(position).getPostId());
        }
    }

    @Override
    public void onChoiceSelected(int position, String optionId) {
        confirmPollVote(position, optionId);
    }

    private void confirmPollVote(final int position, final String optionId) {
        // Builds the confirmation text from the post title and the chosen option's text in quotes,
        // for example the are_you_sure_to_choose string, then "Option A" in quotes, then a
        // question mark. Both title and message are passed through sanitizeText.
        String title = AppUtils.sanitizeText(
                postsAdapter.getItem(position).getTitle());

        String message = getString(R.string.are_you_sure_to_choose) +
                " \"" +
                postsAdapter.getItem(position).getPollOptionWithId(optionId).getText() +
                "\" ?";

        message = AppUtils.sanitizeText(message);

        showDialogWithActions(title, message, getString(R.string.yes), getString(R.string.no), null, new com.rey.material.listener.ActionClickListener() {
            @Override
            public void onPositiveActionClicked(DialogFragment dialog) {
                super.onPositiveActionClicked(dialog);
                //Modify Data Locally
                postsAdapter.getItem(position).selectPollWithID(optionId);
                postsAdapter.notifyItemChanged(position);
                //Run on server
                if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
                    String postId = postsAdapter.getItem(position).getPostId();
                    String uid = prefs.getString("uid", "");
                    serverApi.toggleVotePoll(postId, uid, optionId, new ResponseCallback() {
                        @Override
                        public void onSuccess(ServerResponse response) {
                        }

                        @Override
                        public void onFailure(ServerResponse response) {
                            super.onFailure(response);
                        }
                    });
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegativeActionClicked(DialogFragment dialog) {
                super.onNegativeActionClicked(dialog);
                // Rebinding the card from its unchanged data puts it back to how it was before the
                // option was tapped.
                postsAdapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        }, true);
    }

    private void likePost(PostObject postObject, int position) {
        if (!AppUtils.isBlank(postObject.getPostId()))
            serverApi.toggleLikePost(postObject.getPostId(), userId, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                }

                @Override
                public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                }
            });
    }

    private void deletePost(final int p, String postId) {
        serverApi.deletePost(postId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Removes the item at the position captured when the delete was requested.
                postsAdapter.removeItemAt(p);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void pinPost(String postId) {
        serverApi.togglePinnedPost(postId, userId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Shows the spinner by hand, because onRefresh only loads data and does not start
                // the indicator itself.
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void reportPost(String postId) {
        serverApi.reportPost(postId, userId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Only a success message is shown here; the list is not changed after a report.
                showMessageWithFlag(getString(R.string.report_successfully), false);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    //////////////////////////////////   LISTENERS

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 returns a comment count and a position, and getInt yields 0 for either
        // extra when it is missing. Request code 3 is the post editor and triggers a full reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String commentsCount = String.valueOf(data.getExtras().getInt(Constants.COMMENTS_COUNT));
                        int postPosition = data.getExtras().getInt(Constants.POST_POSITION);
                        postsAdapter.updateCommentCount(postPosition, commentsCount);
                    }
                    break;

                case 3:
                    onRefresh();
                    break;

                // media chooser results
                case 7458:
                case 7460:
                    Chooser.handleActivityResult(requestCode, resultCode, data, context, new ChooserCallback() {
                        @Override
                        public void onError(Exception e, Chooser.ImageSource source) {
                            showMessageWithFlag("onMediaPickerError" + e.getMessage(), false);
                        }

                        @Override
                        public void onCancelled(Chooser.ImageSource source) {
                            showMessageWithFlag("onCanceled", false);
                        }

                        @Override
                        public void onImagesPicked(ArrayList<File> selectedImages, Chooser.ImageSource source) {
                            super.onImagesPicked(selectedImages, source);
                            // Only the first picked file is used, even if several are returned.
                            File imageFile = selectedImages.get(0);
                            if (imageFile == null) return;
                            // The progress dialog is posted 300 ms later rather than shown here,
                            // so it appears after this result callback returns; the upload below
                            // starts immediately and its callbacks call hideLoading.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading("Loading...", true);
                                }
                            }, 300);
                            // imagePickTarget was set in onClick before the chooser opened. The
                            // local file is shown as a preview straight away, before the upload
                            // finishes.
                            if (imagePickTarget == 2) {
                                imgCoverPic.setImageURI(Uri.fromFile(imageFile));
                                uploadImage(imageFile, true);
                            } else if (imagePickTarget == 1) {
                                imgProfilePic.setImageURI(Uri.fromFile(imageFile));
                                uploadImage(imageFile, false);
                            }
                        }
                    });
                    break;
            }
        } else if (resultCode == 2) {
            String text = data.getStringExtra("BIO_Text");
            if (localUser != null) {
                localUser.setUserBio(text);
            }
            tvBio.setText(AppUtils.removeSkinTone(text));
        }
    }

    @Override
    public void onCategoriesSelected(ArrayList<CategoryObject> categories) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 together with isRefresh true makes loadPosts replace the list and
        // scroll back to the top.
        pageOffset = 0;
        loadPosts(userId, true);
    }

    @Override
    public void onLoadMore() {
        // The offset counts pages, not items; it is raised before the request, so the callback
        // compares against the page being loaded. Triggers while a request is running are ignored.
        if (isLoading) {
            return;
        }
        pageOffset++;
        loadPosts(userId, false);
    }

    // 1 = profile picture, 2 = cover picture
    private int imagePickTarget;

    @Override
    public void onClick(View v) {
        // Both edit buttons follow the same path: record which image is being changed, then check
        // the storage permission first and the camera permission second. On API 23 and above the
        // missing permission is requested, and onRequestPermissionsResult continues the chain. The
        // chooser opens at once only when both are already granted.
        switch (v.getId()) {
            case R.id.img_edit_profile:
                imagePickTarget = 1;
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 555);
                } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
                } else {
                    openMediaChooser();
                }
                break;

            case R.id.toolbar_Back_ImageView:
                finish();
                break;

            case R.id.txt_edit_bio:
                Intent bio = new Intent(this, BioActivity.class);
                // The current localUser is wrapped in a UserObject and passed as a Parcelable. The
                // bio editor is started with request code 2, and its answer is read by the
                // resultCode 2 branch of onActivityResult.
                bio.putExtra(Constants.USER_OBJECT, (Parcelable) new UserObject().setUserLocal(localUser));
                startActivityForResult(bio, 2);
                break;

            case R.id.txt_edit_cover:
                imagePickTarget = 2;
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 555);
                } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
                } else {
                    openMediaChooser();
                }
                break;
        }
    }

    @Override
    public void onEventGoingClicked(View itemView, final int position, final Object item) {
        // Only PostObject items are handled; any other item type does nothing.
        if (item instanceof PostObject) {
            showDialogWithActions(
                    getString(R.string.confirmation),
                    getString(R.string.are_you_sure_you_want_to_go),
                    getString(R.string.confirm),
                    getString(R.string.cancel), null,
                    new com.rey.material.listener.ActionClickListener() {
                        @Override
                        public void onPositiveActionClicked(DialogFragment dialog) {
                            super.onPositiveActionClicked(dialog);
                            dialog.dismiss();

                            // The current going flag is sent with the request, so the server
                            // receives the value the card already set.
                            Event event = ((PostObject) item).getEvent();

                            showLoading(getString(R.string.general_Loading), false);
                            ResponseCallback callback = new ResponseCallback() {
                                @Override
                                public void onSuccess(ServerResponse response) {
                                    // A success rebinds the whole list, because the item's
                                    // position is not used to target a single card.
                                    postsAdapter.notifyDataSetChanged();
                                    hideLoading();
                                }

                                @Override
                                public void onFailure(ServerResponse response) {
                                    super.onFailure(response);
                                    hideLoading();
                                }
                            };
                            // An academy post has no event; it is applied for as on the wall.
                            if (event == null)
                                serverApi.applyForZddAcademy(((PostObject) item).getZddAcademy().getZddAcademyId(), ((PostObject) item).getZddAcademy().isGoing(), callback);
                            else
                                serverApi.toggleEventJoin(event.getEventId(), event.isGoing(), callback);
                        }

                        @Override
                        public void onNegativeActionClicked(DialogFragment dialog) {
                            super.onNegativeActionClicked(dialog);
                            // The card marked the post going on Accept; it stays going only once confirmed.
                            (((PostObject) item).getEvent() != null ? ((PostObject) item).getEvent() : ((PostObject) item).getZddAcademy()).setGoing(false);
                            dialog.dismiss();
                        }
                    }, true);
        }
    }

    //////////////////////////////////   PROFILE PICKER

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 555) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openMediaChooser();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
            }
        }

        if (requestCode == 66) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openMediaChooser();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 555);
            }
        }
    }

    private void openMediaChooser() {
        // Video is hidden because only still images are wanted; the picked images come back
        // through onActivityResult.
        DialogOptionsMediaChooser dialog = new DialogOptionsMediaChooser(context);
        dialog.setVideoVisibility(View.GONE);
        dialog.show();
    }

    private void uploadImage(final File imageFile, final boolean coverPhoto) {
        // The coverPhoto flag chooses between cover and avatar. The loading dialog posted after
        // picking is hidden on both outcomes.
        serverApi.updateProfilePicture(imageFile, coverPhoto, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                UserObject user = (UserObject) response.getData();

                if (user == null) return;

                // Only a new avatar URL is saved, under the "USER_IMAGE" preference; a new cover
                // URL is not stored. The cast expects a UserObject response, and a null response
                // ends the handler quietly.
                if (!coverPhoto && user.getAvatarUrl() != null && prefs != null) {
                    prefs.putString("USER_IMAGE", user.getAvatarUrl());
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }
}
