/*
 * Shows one post, an event or academy entry, in a PostsAdapter list and answers the row actions
 * the adapter reports back through the listener interfaces this activity implements. The post
 * arrives whole in the "POST OBJECT" extra or is fetched by its "postId" extra, and the
 * back-screen type extra picks the toolbar title and which server call confirming "going" makes.
 * Row actions become server calls that send the stored "uid" preference as the PF number. A
 * successful academy application sets the result to OK and lets back close the screen at once.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.listeners.CreatePostListener;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.PostsAdapter;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.post_actions.comments.CommentsActivity;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.myapp.base.server_requests.RequestManager;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.rey.material.app.DialogFragment;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * Event details will act like post details
 */

public class EventDetailsActivity extends BaseActivity implements ItemClickListener2, PostActionListener, PollListener, CreatePostListener {

    /**
     * Intent key for an EventDetailsBackScreenTypes value; callers must supply it, since
     * setupToolbar switches on it and a switch on a null enum throws.
     */
    public static String EXTRA_BACK_SCREEN_TYPE = "event_details_back_screen_types";
    @BindView(R.id.rvEventDetails)
    RecyclerView rvEventDetails;

    private PostsAdapter adapter;
    private PostObject postObject;
    private ProgressBar progressBar;
    private EventDetailsBackScreenTypes backScreenType;
    private final int requestCode = 1;
    /**
     * Set once an academy application succeeds; onBackPressed then finishes directly.
     */
    boolean applied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        ButterKnife.bind(this);

        // Must run before setupToolbar, which switches on backScreenType.
        loadBackScreenType();

        setupToolbar();

        // Creates the adapter, so it has to come before either intent path adds a row.
        setupRecyclerView();

        // With a whole post in the extras it is shown at once, with no request.
        if (getIntent() != null && getIntent().hasExtra("POST OBJECT")) {
            postObject = (PostObject) getIntent().getSerializableExtra("POST OBJECT");
            ArrayList<PostObject> data = new ArrayList<>();
            data.add(postObject);
            adapter.addItems(data);
        }

        // This fetch and the extra above can both run, each passing a one-item list to addItems.
        if (getIntent() != null && getIntent().getStringExtra("postId") != null) {
            loadPost(getIntent().getStringExtra("postId"));
        }
    }

    private void loadBackScreenType() {
        backScreenType = (EventDetailsBackScreenTypes) getIntent().getSerializableExtra(EXTRA_BACK_SCREEN_TYPE);
    }

    private void setupToolbar() {
        switch (backScreenType) {
            case CALENDAR:
                setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.calendar), true, null);
                break;
            case ZDD_ACADEMY:
                setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.add_academy), true, null);
                break;
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new PostsAdapter(context, this, this, this);
        rvEventDetails.setLayoutManager(layoutManager);
        // After the adapter is set, change animations are turned off, so rows redrawn by change
        // notifications swap in place; the cast needs the default item animator to be a
        // SimpleItemAnimator.
        rvEventDetails.setAdapter(adapter);
        ((SimpleItemAnimator) rvEventDetails.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void loadPost(String postId) {
        progressBar.setVisibility(View.VISIBLE);
        serverApi.getPostById(postId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The response can arrive after the screen is gone; returning early keeps it from
                // touching views of a destroyed activity.
                if (isDestroyed())
                    return;
                progressBar.setVisibility(View.GONE);
                postObject = (PostObject) response.getData();

                // A null payload leaves the list as it was, with only the spinner hidden.
                if (postObject != null) {
                    ArrayList<PostObject> postObjects = new ArrayList<>();
                    postObjects.add(postObject);
                    adapter.addItems(postObjects);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void reportPost(String postId) {
        // The stored "uid" serves as the reporter's PF number, and an empty string is sent when
        // none is stored.
        final String pefno = prefs.getString("uid", "");
        serverApi.reportPost(postId, pefno, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                showMessageWithFlag(getString(R.string.report_successfully), false);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void removePost(final int postIdx, String postId) {
        serverApi.deletePost(postId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The row index was captured when delete was chosen, and the row goes only after
                // the server confirms.
                adapter.removeItemAt(postIdx);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void pinPost(String postId) {
        String pfNo = prefs.getString("uid", "");
        // No view change follows a successful toggle here.
        serverApi.togglePinnedPost(postId, pfNo, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void likePost(PostObject post, int position) {
        String pfNo = prefs.getString("uid", "");

        // A blank post id skips the request altogether; success changes nothing on screen.
        if (!AppUtils.isBlank(post.getPostId()))
            serverApi.toggleLikePost(post.getPostId(), pfNo, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                }

                @Override
                public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                }
            });
    }

    public enum EventDetailsBackScreenTypes {
        CALENDAR, ZDD_ACADEMY
    }

    @Override
    public void onDeletePost(int position) {
        // This and the pin and report handlers read the post id from the adapter row and do
        // nothing if it is blank.
        if (!AppUtils.isBlank(adapter.getItem(position).getPostId()))
            removePost(position, adapter.getItem(position).getPostId());
    }

    @Override
    public void onEditPost(int position) {
        showMessageWithFlag("Need Handling", false);
    }

    @Override
    public void onPinPost(int position) {

        if (!AppUtils.isBlank(adapter.getItem(position).getPostId()))
            pinPost(adapter.getItem(position).getPostId());
    }

    @Override
    public void onReportPost(int position) {
        if (!AppUtils.isBlank(adapter.getItem(position).getPostId()))
            reportPost(adapter.getItem(position).getPostId());
    }

    @Override
    public void openComments(PostObject postObjekt, int position) {
        Intent intent = new Intent(context, CommentsActivity.class);
        // Nothing opens unless the screen's current post has a user with a PF number and a post
        // id.
        if (postObject.getUser() == null || AppUtils.isBlank(postObject.getUser().getPfNumber()) || AppUtils.isBlank(postObject.getPostId()))
            return;
        intent.putExtra("postId", postObject.getPostId());
        // The count extra is added only when present, parsed from its string form to an int.
        if (!AppUtils.isBlank(postObject.getNumberOfComments()))
            intent.putExtra(Constants.EXTRA_COMMENTS_COUNT, Integer.valueOf(postObject.getNumberOfComments()));
        intent.putExtra(Constants.EXTRA_PF_NUMBER, postObject.getUser().getPfNumber());
        intent.putExtra(Constants.EXTRA_POSITION, position);
        // Opened for a result with requestCode 1; onActivityResult takes the comment count back.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on the wall: the comments screen hands back its count and the post's position.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null)
            adapter.updateCommentCount(data.getExtras().getInt(Constants.postPositionKey),
                    String.valueOf(data.getExtras().getInt(Constants.numOfCommentsKey)));
    }

    @Override
    public void openLikes(PostObject postObjekt, int position) {
        Intent intent = new Intent(context, LikesActivity.class);
        // With a blank post id nothing is started; the likes count is passed only when it isn't
        // blank.
        if (AppUtils.isBlank(postObject.getPostId())) {
        } else {
            if (!AppUtils.isBlank(postObject.getNumberOflikes()))
                intent.putExtra(Constants.EXTRA_LIKES_COUNT, postObject.getNumberOflikes());
            intent.putExtra("postId", postObject.getPostId());
            startActivity(intent);
        }
    }

    @Override
    public void onLikeClicked(PostObject postObjekt, int position) {
        likePost(postObjekt, position);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onBackPressed() {
        // After a successful academy application finish() is called directly, so the caller gets
        // the RESULT_OK set in applyForZddAcademy.
        if (backScreenType == EventDetailsBackScreenTypes.ZDD_ACADEMY && applied) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEventGoingClicked(View view, final int position, final Object data) {
        // Only PostObject payloads are handled, and the payload becomes the screen's current post.
        if (!(data instanceof PostObject))
            return;

        postObject = (PostObject) data;

        showDialogWithActions(getString(R.string.confirmation),
                getString(R.string.are_you_sure_you_want_to_go),
                getString(R.string.confirm),
                getString(R.string.cancel), null,
                new com.rey.material.listener.ActionClickListener() {
                    @Override
                    public void onPositiveActionClicked(DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        dialog.dismiss();
                        // The loading dialog shown here is hidden in the server callbacks on both
                        // paths, including inside applyForZddAcademy.
                        showLoading(getString(R.string.general_Loading), false);
                        Event item = ((PostObject) data).getEvent();
                        switch (backScreenType) {
                            case CALENDAR:
                                // The calendar path sends the event's id with its current going
                                // flag as the join state, then redraws the rows on success.
                                serverApi.toggleEventJoin(item.getEventId(), item.isGoing(), new ResponseCallback() {
                                    @Override
                                    public void onSuccess(ServerResponse response) {
                                        adapter.notifyDataSetChanged();
                                        hideLoading();
                                    }

                                    @Override
                                    public void onFailure(ServerResponse response) {
                                        super.onFailure(response);
                                        hideLoading();
                                    }
                                });
                                break;
                            case ZDD_ACADEMY:
                                // Academy entries go through the query-string request built in
                                // applyForZddAcademy instead.
                                applyForZddAcademy(postObject.zddAcademy.getZddAcademyId(), postObject.zddAcademy.isGoing());
                                break;
                        }
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                        // The card marked the post going on Accept; it stays going only once confirmed.
                        (((PostObject) data).getEvent() != null ? ((PostObject) data).getEvent() : ((PostObject) data).getZddAcademy()).setGoing(false);
                        dialog.dismiss();
                    }
                }, true);

    }

    public void applyForZddAcademy(long zddAcademyId, boolean isGoing) {
        // Worked example: id 42, a stored uid of "1234" and isGoing true give mainUrl +
        // "api/Event/ApplyUserForZDDAcademyPost?zddAcademytId=42&pfNumber=1234&isGoing=true".
        String addMemberUrl = ServerApi.mainUrl + "api/Event/ApplyUserForZDDAcademyPost";

        addMemberUrl += "?zddAcademytId=" + zddAcademyId +
                "&pfNumber=" + prefs.getString("uid", "") +
                "&isGoing=" + String.valueOf(isGoing);

        // On success the result becomes OK and applied lets back finish at once; on either outcome
        // the loading dialog from the confirm step is hidden.
        requestManager.request(addMemberUrl, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                applied = true;
                setResult(RESULT_OK);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerResponse response) {
                hideLoading();
            }
        });
    }

}
