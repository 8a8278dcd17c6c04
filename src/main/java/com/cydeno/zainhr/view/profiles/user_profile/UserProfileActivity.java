/*
 * Shows another user's profile: a header with avatar, cover, name, bio and like, post and comment
 * counts, and below it a paged, swipe-refreshable list of that user's posts. The user id read from
 * the launching intent drives two independent server requests started in onCreate, one filling the
 * header and one loading the first page of posts. The paging state (page and isLoading) is shared
 * by loadPosts, onLoadMore and onRefresh: load-more advances the page and appends, refresh resets
 * it and replaces the list, and a failed later page rolls the counter back. The activity is the
 * posts adapter's listener and turns row actions (comments, likes, pin, delete, report, poll
 * votes, event joins) into server calls or other screens. Its header buttons open an image viewer,
 * a direct chat channel or the dialer.
 */
package com.cydeno.zainhr.view.profiles.user_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.listeners.CreatePostListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.ImagesObject;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.cydeno.zainhr.view.main.home_wall.PostsAdapter;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.post_actions.comments.CommentsActivity;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.rey.material.app.DialogFragment;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        LoadMoreListener, PostClickListener, PostActionListener, PollListener, ChoiceListener,
        CreatePostListener {

    /**
     * Key of a boolean intent extra. When it is true, the chat button finishes this screen instead
     * of opening a new channel (see onChatClick). It is public and static so launching code can
     * use the same key.
     */
    public static String chatActivityBackgroundKey = "is_chat_activity_in_background";

    //toolbar
    private ImageView backImageView;
    private ImageView notificationsImageView;
    private TextView notificationCountView;
    private TextView titleView;

    @BindView(R.id.userProfileActivity_ProfilePicture_ImageView)
    SimpleDraweeView imgProfilePic;
    @BindView(R.id.userProfileActivity_CoverPicture_ImageView)
    SimpleDraweeView imgCoverPic;
    @BindView(R.id.userProfileActivity_UserName_TextView)
    TextView tvUserName;
    @BindView(R.id.userProfileActivity_BIO_TextView)
    TextView tvBio;
    @BindView(R.id.userProfileActivity_Chat_LinearLayout)
    LinearLayout llChat;
    @BindView(R.id.userProfileActivity_Call_LinearLayout)
    LinearLayout llCall;
    @BindView(R.id.userProfileActivity_LikeReceived_TextView)
    TextView tvLikeReceived;
    @BindView(R.id.userProfileActivity_PostWritten_TextView)
    TextView tvPostWritten;
    @BindView(R.id.userProfileActivity_CommentsWritten_TextView)
    TextView tvCommentWritten;
    @BindView(R.id.userProfileActivity_PostsList_RecycleView)
    RecyclerView rvPosts;

    @BindView(R.id.userProfileActivity_LikeReceivedContainer_RelativeLayout)
    LinearLayout rlLikeReceived;
    @BindView(R.id.userProfileActivity_PostWrittenContainer_RelativeLayout)
    LinearLayout rlPostWritten;
    @BindView(R.id.userProfileActivity_CommentsWrittenContainer_RelativeLayout)
    LinearLayout rlCommentsWritten;

    @BindView(R.id.userProfileActivity_PostsRefresh_swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.userProfileActivity_NothingToShow_TextView)
    TextView tvNothingToShow;
    /**
     * Created in setupPostsList, which runs before loadPosts, so the posts callback always finds
     * an adapter to write into.
     */
    private PostsAdapter postsAdapter;

    /**
     * Null until the profile request succeeds with data. The click handlers check it first, so
     * taps made before then do nothing, and startChat passes an empty name instead.
     */
    private UserLocalObject user;
    private TextView bioEditView;

    /**
     * Page numbers sent to the server count from startPage - 1, so the first request is page 0.
     * Comparisons with startPage - 1 below mean "this is the first page".
     */
    private final int startPage = 1;
    /**
     * Index of the last requested page. onLoadMore advances it, onRefresh resets it, and loadPosts
     * decrements it when a later page fails, so the same page is asked for again.
     */
    private int page = 0; // first page
    /**
     * True from the start of loadPosts until either of its callbacks runs. onLoadMore returns
     * early while it is set, so scrolling starts at most one posts request at a time.
     */
    private boolean isLoading;


    /**
     * Id of the profile owner, taken from the pfNumberKey extra. It is used for the profile
     * request, for post paging and as the chat partner. It keeps this initial value when the
     * intent has no extras.
     */
    private String userId = "";
    /**
     * Set only from the chatActivityBackgroundKey extra; it decides between finishing and creating
     * a chat in onChatClick.
     */
    private boolean fromChatBackground = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById and ButterKnife.bind, because both look views
        // up in it.
        setContentView(R.layout.activity_user_profile);

        bioEditView = findViewById(R.id.txt_edit_bio);


        ButterKnife.bind(this);
        initToolbar();
        // Extras are read before the two loads because both requests use userId.
        readIntentExtras();
        loadUserProfile();
        setupPostsList();

        swipeRefreshLayout.setOnRefreshListener(this);


        // The first page is requested as an append (isRefresh false) into the still-empty adapter,
        // with page still 0.
        loadPosts(userId, false);

    }

    //#toolbar_methods
    private void initToolbar() {
        // After the base toolbar setup, the toolbar background is set to colour int 0, which in
        // Android's ARGB encoding is fully transparent.
        setupToolbar(R.id.toolbar, 0, null, true, null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(0);
        backImageView = findViewById(R.id.toolbar_Back_ImageView);
        notificationsImageView = findViewById(R.id.toolbar_notifications_ImageView);
        titleView = findViewById(R.id.toolbar_title_TextView);
        notificationCountView = findViewById(R.id.toolbar_NumberOfNotifications_TextView);

        // The language defaults to en when none is stored. Only en gets the left-pointing back
        // arrow; every other value gets the right-pointing one.
        String language = prefs.getString("appLanguage", "en");
        if (language.equals("en")) {
            backImageView.setImageDrawable
                    (android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_back_white_left));
        } else {
            backImageView.setImageDrawable
                    (android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_back_white_right));

        }
        titleView.setText(getString(R.string.user_profile));
        setClickListeners();
    }

    private void setClickListeners() {
        backImageView.setOnClickListener(this);
        notificationsImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two toolbar icons are registered with this listener, in setClickListeners. The
        // header buttons are wired to their own methods by the generated binding.
        switch (v.getId()) {
            case R.id.toolbar_Back_ImageView:
                finish();
                break;
            case R.id.toolbar_notifications_ImageView:
                showMessageWithFlag("Coming soon", false);
                break;

        }

    }

    private void readIntentExtras() {
        // Bundle.getString returns null when the pfNumberKey extra is absent, so userId can end up
        // null even when a bundle is present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString(Constants.pfNumberKey);
            // fromChatBackground stays false unless the extra is present and true.
            if (bundle.containsKey(chatActivityBackgroundKey)) {
                fromChatBackground = bundle.getBoolean(chatActivityBackgroundKey);
            }
        }
    }

    private void loadUserProfile() {
        // Runs asynchronously. The header is filled only when the response carries data; failures
        // are left to the base callback's handling.
        serverApi.getUserProfile(userId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (response.getData() != null) {
                    user = new UserLocalObject();
                    user = (UserLocalObject) response.getData();
                    bindUserData();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void setupPostsList() {

        // The activity implements every listener interface, so it fills each listener slot of the
        // adapter, alongside the context and the fragment manager.
        postsAdapter = new PostsAdapter(context, this, this, this,
                this, getSupportFragmentManager(), this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvPosts.setLayoutManager(linearLayoutManager);
        // The next line turns off change animations. notifyItemChanged, which is used after poll
        // choices and comment-count updates, then rebinds a row in place without a cross-fade.
        rvPosts.setAdapter(postsAdapter);
        ((SimpleItemAnimator) rvPosts.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    private void bindUserData() {
        if (user != null) {

            // A blank avatar, cover, name or bio leaves whatever the layout already shows. The
            // three counters are always written, and the bio has skin-tone modifiers stripped
            // before display.
            if (!AppUtils.isBlank(user.getAvatarUrl()))
                imgProfilePic.setImageURI(user.getAvatarUrl());
            if (!AppUtils.isBlank(user.getCoverUrl()))
                imgCoverPic.setImageURI(user.getCoverUrl());
            if (!AppUtils.isBlank(user.getUserName()))
                tvUserName.setText(user.getUserName());
            if (!AppUtils.isBlank(user.getUserBio())) {
                String text = user.getUserBio();
                tvBio.setText(AppUtils.removeSkinTone(text));
            }

            tvLikeReceived.setText(String.valueOf(user.getLikeCount()));
            tvPostWritten.setText(String.valueOf(user.getPostCount()));
            tvCommentWritten.setText(String.valueOf(user.getCommentCount()));

        }
    }


    /**
     * Opens the avatar in the full-screen viewer. It does nothing until the profile has loaded, or
     * when the avatar URL is blank.
     */
    @OnClick
    void profilePictureClick() {
        if (user != null && user != null) {
            if (!AppUtils.isBlank(user.getAvatarUrl())) {
                showImageViewer(user.getAvatarUrl());
            }
        }
    }

    /**
     * Same as the avatar click, but for the cover image URL.
     */
    @OnClick
    void coverPictureClick() {
        if (user != null && user != null) {
            if (!AppUtils.isBlank(user.getCoverUrl())) {
                showImageViewer(user.getCoverUrl());
            }
        }
    }

    /**
     * If this profile was opened from a chat that is still in the background, finishing returns to
     * that chat instead of stacking a second chat screen on top.
     */
    @OnClick
    void onChatClick() {
        if (fromChatBackground) {
            finish();
        } else {
            startChat();
        }
    }

    private void startChat() {
        showLoading(getString(R.string.general_Loading), false);

        List<String> userIds = new ArrayList<>();
        // The members are the signed-in SendBird user and the profile owner, so this needs a
        // SendBird session with a current user.
        userIds.add(SendBird.getCurrentUser().getUserId());
        userIds.add(userId);

        // With the distinct flag set, SendBird returns the existing channel for these two members
        // instead of creating a duplicate. The custom type marks the channel as a messages chat.
        GroupChannel.createChannelWithUserIds(userIds,
                true,
                null, null, null,
                Constants.ChatTypes.MESSAGES.getType(),
                new GroupChannel.GroupChannelCreateHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        // On error the loading dialog is hidden and no screen opens.
                        if (e != null) {   // Error.
                            hideLoading();
                            return;
                        }
                        hideLoading();

                        final String channelUrl = groupChannel.getUrl();

                        // GroupChatActivity receives the channel URL, the chat type, a display
                        // name and the partner's id.
                        Intent entryIntent = new Intent(context, GroupChatActivity.class);
                        entryIntent.putExtra("GROUP_CHANNEL_URL", channelUrl);
                        entryIntent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.MESSAGES);
                        // If the profile request has not produced data yet, an empty name is
                        // passed.
                        entryIntent.putExtra("GROUP_CHANNEL_NAME", user != null ? user.getUserName() : "");
                        entryIntent.putExtra(Constants.pfNumberKey, userId);

                        startActivity(entryIntent);

                    }
                });
    }

    @OnClick
    void onCallClick() {
        // Hands the owner's mobile number to AppUtils.dialPhone. It does nothing until the profile
        // has loaded.
        if (user != null && user != null) {
            AppUtils.dialPhone(user.getMobileNumber(), context);
        }
    }

    //#end_Actions
    //#image_viewer
    private void showImageViewer(String imageUrl) {

        // The viewer takes a list, so the single URL is wrapped in a one-element list. The
        // formatter tells the viewer how to get a URL from each element, and start position 0 is
        // that only image.
        ArrayList<ImagesObject> imagesObjects = new ArrayList<>();
        ImagesObject object = new ImagesObject();
        object.setImage(imageUrl);
        imagesObjects.add(object);

        new com.stfalcon.frescoimageviewer.ImageViewer.Builder<>(context, imagesObjects)
                .setFormatter(new com.stfalcon.frescoimageviewer.ImageViewer.Formatter<ImagesObject>() {
                    @Override
                    public String format(ImagesObject imageObject) {
                        return imageObject.getImage();
                    }
                }).setStartPosition(0).show();
    }

    /**
     * Requests the current page of userId's posts. With isRefresh true the result replaces the
     * adapter contents and scrolls to the top; with false it is appended. For example, after a
     * refresh (page 0), two load-more calls request pages 1 and 2 and each result is appended.
     */
    private void loadPosts(final String userId, final boolean isRefresh) {

        isLoading = true;
        serverApi.getUserPosts(userId, false, page, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                isLoading = false;

                // The pull-to-refresh spinner is stopped whatever the response holds.
                swipeRefreshLayout.setRefreshing(false);
                if (response != null) {
                    ArrayList<PostObject> posts = (ArrayList<PostObject>) response.getData();
                    if (posts.size() > 0) {
                        tvNothingToShow.setVisibility(View.GONE);
                        // Each post gets a view type from its type and media count before it
                        // reaches the adapter; see assignViewTypes.
                        posts = assignViewTypes(posts);
                        if (isRefresh) postsAdapter.replaceItems(posts);
                        else postsAdapter.addPostsAfterCreate(posts, false);
                        if (isRefresh) {
                            rvPosts.scrollToPosition(0);
                        }
                    } else {
                        // Replacing the adapter contents with the empty list clears stale posts
                        // after a refresh.
                        if (page == startPage - 1) {
                            postsAdapter.replaceItems(posts);
                            // The empty-state text appears only for an empty first page. An empty
                            // later page leaves both the list and the page counter unchanged.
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
                // A failed first page shows the empty-state text. On a later page the counter
                // steps back, so the next load-more asks for the same page again: if page 3 fails,
                // page becomes 2 and the next onLoadMore requests 3 again.
                if (page == startPage - 1) {
                    tvNothingToShow.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }
        });

    }

    /**
     * Changes the posts in place and returns the same list. Type ids are compared as strings with
     * the ids in Constants.PostType. Media posts with 1, 2 or 3 images each get their own view
     * type, and 4 or more share one. A media post with a null or empty media list, a post of an
     * unmatched type, and a post with a null or blank type id all keep the view type they arrived
     * with.
     */
    private ArrayList<PostObject> assignViewTypes(ArrayList<PostObject> posts) {

        for (int i = 0; i < posts.size(); i++) {

            PostObject post = posts.get(i);
            if (post.getPostType() != null) {
                if (!AppUtils.isBlank(post.getPostType().getId())) {

                    if (post.getPostType().getId().equals(String.valueOf(Constants.PostType.Text.getId()))) {
                        posts.get(i).setViewType(PostsObject.ViewType.NormalPost);
                    } else if (post.getPostType().getId().equals(String.valueOf(Constants.PostType.Poll.getId()))) {
                        posts.get(i).setViewType(PostsObject.ViewType.PostPoll);
                    } else if (post.getPostType().getId().equals(String.valueOf(Constants.PostType.Link.getId()))) {
                        posts.get(i).setViewType(PostsObject.ViewType.PostLink);
                    } else if (post.getPostType().getId().equals(String.valueOf(Constants.PostType.Media.getId()))) {

                        if (post.getPostMedias() != null) {
                            if (post.getPostMedias().size() == 1) {
                                posts.get(i).setViewType(PostsObject.ViewType.PostOneImage);
                            } else if (post.getPostMedias().size() == 2) {
                                posts.get(i).setViewType(PostsObject.ViewType.PostTwoImages);
                            } else if (post.getPostMedias().size() == 3) {
                                posts.get(i).setViewType(PostsObject.ViewType.PostThreeImages);
                            } else if (post.getPostMedias().size() > 3) {
                                posts.get(i).setViewType(PostsObject.ViewType.Post4OrMoreImages);
                            }
                        }

                    }
                }
            }

        }
        return posts;
    }


    //#post_actions
    @Override
    public void openComments(PostObject postObject, int position) {
        //comments
        Intent intent = new Intent(context, CommentsActivity.class);

        // Nothing opens unless the post has an author with a pfNumber and a post id. Request code
        // 1 is matched in onActivityResult, which writes the returned comment count back into the
        // row at this position.
        if (postObject.getUser() != null) {
            if (!AppUtils.isBlank(postObject.getUser().getPfNumber())) {
                if (!AppUtils.isBlank(postObject.getPostId())) {
                    intent.putExtra("postId", postObject.getPostId());

                    if (!AppUtils.isBlank(postObject.getNumberOfComments())) {
                        // The comment count is sent as an int, so it must be a numeric string for
                        // Integer.valueOf to parse.
                        intent.putExtra(Constants.numOfCommentsKey
                                , Integer.valueOf(postObject.getNumberOfComments()));
                    }
                    intent.putExtra(Constants.pfNumberKey, postObject.getUser().getPfNumber());
                    intent.putExtra(Constants.postPositionKey, position);

                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);

                }
            }

        }
    }


    @Override
    public void onLikeClicked(PostObject postObject, int position) {
        likePost(postObject, position);
    }

    /**
     * Requires a post id. The like count is passed on as the string the post holds, without
     * parsing.
     */
    @Override
    public void openLikes(PostObject postObject, int position) {
        //like
        Intent intent = new Intent(context, LikesActivity.class);
        if (!AppUtils.isBlank(postObject.getPostId())) {
            if (!AppUtils.isBlank(postObject.getNumberOflikes())) {
                intent.putExtra(Constants.numOfLikesKey, postObject.getNumberOflikes());
            }
            intent.putExtra("postId", postObject.getPostId());
            startActivity(intent);
        }
    }

    @Override
    public void onPinPost(int position) {
        // The post is looked up in the adapter by the row position the click reported.
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
            pinPost(postsAdapter.getItem(position).getPostId());
        }
    }

    @Override
    public void onEditPost(int position) {
        //EDIT
        showMessageWithFlag("Need Handling", false);
    }

    @Override
    public void onDeletePost(int position) {
        //delete
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
            deletePost(postsAdapter.getItem(position).getPostId());
        }
    }

    @Override
    public void onReportPost(int position) {
        //report
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
            reportPost(postsAdapter.getItem(position).getPostId());
        }
    }

    @Override
    public void onChoiceSelected(int position, String pollOptionId) {
        //select poll
        selectPollOption(position, pollOptionId);
    }

    //#poll
    private void selectPollOption(final int position, final String pollOptionId) {
        // Builds a confirmation message that quotes the chosen option's text. The poll title and
        // the message both go through AppUtils.sanitizeText before they are shown in the yes/no
        // dialog.
        String msg = getString(R.string.are_you_sure_to_choose) + " " +
                "\"" + postsAdapter.getItem(position).getPollOptionWithId(pollOptionId).getText() + "\"" +
                " ?";
        showDialogWithActions(AppUtils.sanitizeText(postsAdapter.getItem(position).getTitle()), AppUtils.sanitizeText(msg),
                getString(R.string.yes), getString(R.string.no), null, new com.rey.material.listener.ActionClickListener() {
                    @Override
                    public void onPositiveActionClicked(final DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        // On yes, the choice is applied to the local item and the row is redrawn
                        // before the vote is sent, so it shows without waiting for the server. The
                        // server's result is not applied back to the row.
                        postsAdapter.getItem(position).selectPollWithID(pollOptionId);
                        postsAdapter.notifyItemChanged(position);

                        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
                            String postId = postsAdapter.getItem(position).getPostId();
                            String uid = prefs.getString("uid", "");
                            serverApi.toggleVotePoll(postId, uid, pollOptionId, new ResponseCallback() {
                                @Override
                                public void onFailure(ServerResponse response) {
                                    super.onFailure(response);
                                }

                                @Override
                                public void onSuccess(ServerResponse response) {

                                }
                            });
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                        // On no, the row is rebound from its unchanged item data and the dialog is
                        // closed.
                        postsAdapter.notifyItemChanged(position);
                        dialog.dismiss();
                    }
                }, true);
    }

    //#post_actions
    private void likePost(PostObject postObject, final int position) {

        // Sends a like toggle for the stored uid. No local post state is changed here, whatever
        // the response.
        if (!AppUtils.isBlank(postObject.getPostId())) {

            serverApi.toggleLikePost(postObject.getPostId(), prefs.getString("uid", ""), new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {

                }

                @Override
                public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                }
            });

        }
    }

    private void pinPost(String postId) {
        serverApi.togglePinnedPost(postId, prefs.getString("uid", ""), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // A successful toggle shows the spinner and reloads from page 0 through onRefresh,
                // so the list is rebuilt from the server.
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void deletePost(String postId) {

        serverApi.deletePost(postId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void reportPost(String postId) {
        serverApi.reportPost(postId, prefs.getString("uid", ""), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Only success gives feedback; failure is left to the base callback.
                showMessageWithFlag(getString(R.string.report_successfully), false);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    //#activity_result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, sent by openComments, is handled. The new count arrives as an int
        // and is turned into text for updateCommentCount, at the position that was sent with the
        // request.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //comments numbers

                if (data != null) {
                    String currentTxt = String.valueOf(data.getExtras().getInt(Constants.numOfCommentsKey));
                    int position = data.getExtras().getInt(Constants.postPositionKey);
                    postsAdapter.updateCommentCount(position, currentTxt);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page. With isRefresh true the response replaces the list
        // instead of being appended. pinPost also calls this after a successful pin.
        page = startPage - 1;
        loadPosts(userId, true);
    }

    @Override
    public void onCategoriesSelected(ArrayList<CategoryObject> categoryObjects) {

    }

    @Override
    public void onLoadMore() {
        // Triggers while a request is running are ignored.
        if (isLoading) {
            return;
        }
        // For example, with page 0 loaded and no request running, the next trigger requests page
        // 1; if that fails, loadPosts sets page back to 0.
        page++;
        loadPosts(userId, false);
    }

    //#sub_views_click_listener
    @Override
    public void onEventGoingClicked(View v, int position, Object item) {
        // The instanceof check already excludes null. The loading dialog is hidden on both outcomes.
        if (item != null && item instanceof PostObject) {

            Event event = ((PostObject) item).getEvent();


            showLoading(getString(R.string.general_Loading), false);

            // One callback serves both the academy and the event request. On success it redraws
            // every row, but it does not change the event or academy object itself. Both requests
            // send the item's current isGoing value with its id.
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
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
    }
}
