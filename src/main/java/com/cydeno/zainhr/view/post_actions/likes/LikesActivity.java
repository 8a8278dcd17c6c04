/*
 * Shows who liked a post or a comment in a sheet that can be dragged to close. onCreate picks the
 * mode from the intent, builds the adapter and requests page 0. Each response appends its page to
 * the adapter, and the adapter calls onLoadMore near the end of the list to fetch the next page
 * from the same endpoint. onTouch moves and resizes the root layout with the finger and hands off
 * to slideOutUp or slideOutDown, which animate the sheet away and finish the activity.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.util.Constants;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class LikesActivity extends BaseActivity implements View.OnTouchListener, LoadMoreListener
{
    @BindView(R.id.likesActivity_likes_recycle) RecyclerView rvLikes;
    @BindView(R.id.likesActivity_Cancel_ImageView) ImageView imgCancel;
    @BindView(R.id.likesActivity_NumberOfLikes_TextView) TextView tvNumOfLikes;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.tvEmptyMessage) TextView tvEmptyMessage;
    @BindView(R.id.activity_likes) LinearLayout baseLayout;

    /**
     * Captured at ACTION_DOWN; touchStartY is then updated on every move, so each move works on
     * the distance since the previous event.
     */
    private int layoutHeight;
    private int touchStartY = 0;
    private int layoutStartY = 0;
    /**
     * isClosing is set once a slide-out starts so later moves don't fight the animation; the
     * sliding flags record the drag direction so ACTION_UP knows what to restore.
     */
    private boolean isClosing = false;
    private boolean isSlidingUp = false, isSlidingDown = false;

    private LikesAdapter adapter;
    private String commentId, likesCountText;
    /**
     * Holds only the most recent page and is replaced on each response; the adapter keeps its own
     * accumulated copy, and onLoadMore reads this list's emptiness as the size of the last page.
     */
    private ArrayList<LikeObject> likeObjects = new ArrayList<>();
    private int pageIndex = 0;
    private String postId = "";
    /**
     * Set by onLoadMore and cleared by either callback, so only one further page is requested at a
     * time.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);
        ButterKnife.bind(this);
        baseLayout.setOnTouchListener(this);
        // The adapter must exist before any request, because the callbacks append to it.
        setupList();
        // A "COMMENT_LIKES" extra selects comment mode; the non-null commentId also makes
        // onLoadMore use the comment endpoint for later pages.
        if(getIntent() != null && getIntent().getStringExtra("COMMENT_LIKES") != null)
        {
            commentId = getIntent().getStringExtra("COMMENT_LIKES");
            loadCommentLikes();
        }
        else
        {
            readExtras();
            loadLikes();
        }
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postId = extras.getString("postId");
            likesCountText = extras.getString(Constants.numOfLikesKey);
            updateLikesCount();
        }
    }

    @OnClick void handleCancelClick()
    {
        finish();
        overridePendingTransition(R.anim.stay,R.anim.slide_down);
    }

    private void setupList() {
        // The adapter copies likeObjects now, while it is still empty, and gets later pages
        // through addLikes.
        adapter = new LikesAdapter(context,likeObjects,prefs,this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rvLikes.setLayoutManager(llm);
        rvLikes.setAdapter(adapter);
    }

    private void updateLikesCount(){
        // Only the exact text "1" takes the singular string; "0" or "12" give the plural, e.g. "12
        // " followed by the likes string.
        if(likesCountText == null) return;
        if(likesCountText.equals("1"))
            tvNumOfLikes.setText(likesCountText + " " + getString(R.string.like));
        else
            tvNumOfLikes.setText(likesCountText + " " + getString(R.string.likes));
    }

    private void loadLikes()
    {

        pbLoading.setVisibility(View.VISIBLE);
        serverApi.getPostLikes(postId,
                String.valueOf(pageIndex),
                new ResponseCallback()
                {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        // Responses can arrive after the activity is destroyed, and its views must
                        // not be touched then.
                        if(isDestroyed()) return;
                        if(response.getData()==null) return;
                        pbLoading.setVisibility(View.GONE);
                        isLoading = false;

                        LikeListData likeListData = (LikeListData) response.getData();
                        if(likeListData.numberOfLikes != null) updateLikesCount();
                        // A fresh list per response, so likeObjects holds only this page, e.g. an
                        // empty list once the server has no more likes.
                        likeObjects = new ArrayList<>();
                        likeObjects.addAll(likeListData.likeObjects);
                        // The empty message appears only when the first page is empty; an empty
                        // later page leaves the existing rows as they are.
                        if(likeObjects.size() > 0) {
                            adapter.addLikes(likeObjects);
                            tvEmptyMessage.setVisibility(View.GONE);
                        }else if (pageIndex == 0)
                            tvEmptyMessage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        // Runs the base callback's failure handling before resetting the progress
                        // and loading state.
                        super.onFailure(response);
                        pbLoading.setVisibility(View.GONE);
                        isLoading = false;
                        tvEmptyMessage.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    private void loadCommentLikes()
    {
        if (commentId == null) return;
        pbLoading.setVisibility(View.VISIBLE);
        serverApi.getCommentLikes(commentId,
                String.valueOf(pageIndex),
                new ResponseCallback()
                {
                    @Override
                    public void onSuccess(ServerResponse response)
                    {
                        if(isDestroyed()) return;
                        if(response.getData()==null) return;
                        LikeListData likeListData = (LikeListData) response.getData();
                        // Comment mode takes the header count from the response: a count of 1 uses
                        // the singular string, and any other value, such as 0 or 7, uses the
                        // plural.
                        if(likeListData.numberOfLikes != null) {
                            long numOfLikes = likeListData.numberOfLikes;
                            if(numOfLikes == 1)
                                tvNumOfLikes.setText(numOfLikes + " " + getString(R.string.like));
                            else
                                tvNumOfLikes.setText(numOfLikes + " " + getString(R.string.likes));
                        }
                        likeObjects = new ArrayList<>();
                        likeObjects.addAll(likeListData.likeObjects);
                        if(likeObjects.size() > 0)
                        {
                            adapter.addLikes(likeObjects);
                            tvEmptyMessage.setVisibility(View.GONE);
                        }else if(pageIndex == 0)
                            tvEmptyMessage.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.GONE);
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        pbLoading.setVisibility(View.GONE);
                        isLoading = false;
                        tvEmptyMessage.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    @Override
    public void onLoadMore() {
        // Called by the adapter while it binds rows; while a request is running, further calls do
        // nothing.
        if(isLoading) return;
        isLoading = true;
        // The page number rises before the emptiness check, e.g. from 1 to 2 when asking for the
        // third page.
        pageIndex++;
        // an empty last page means there is nothing more to load
        if(pageIndex> 0 &&likeObjects.isEmpty()) return;
        // The mode chosen in onCreate picks the endpoint: a set commentId means comment likes,
        // otherwise post likes.
        if(commentId != null)
            loadCommentLikes();
        else
            loadLikes();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay,R.anim.slide_down);
    }

    /**
     * Animates the sheet's y from where the drag left it to minus its height, fully above the
     * screen, over 300 ms, then finishes with the slide_down exit animation.
     */
    public void slideOutUp(int startingY){
        isClosing = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(baseLayout, "y", startingY,
                -baseLayout.getHeight());
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Moves the sheet past the bottom edge, to screen height plus its own height, over 300 ms; the
     * exit animation is 0 because the sheet is already off screen.
     */
    public void slideOutDown(int startingY){
        isClosing = true;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(baseLayout, "y",
                startingY, screenHeight + baseLayout.getHeight());
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(R.anim.stay, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    // drags the sheet with the finger and closes it once dragged far enough
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen y is used because the listener sits on the layout being moved, so a y
        // relative to that view would shift as it moves.
        int y = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                // The close thresholds below are fractions of this height, captured once per
                // gesture.
                layoutHeight = baseLayout.getHeight();
                touchStartY = y;
                layoutStartY = (int) baseLayout.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger without a close snaps the sheet back to y 0 and, after a
                // downward drag, restores the captured height.
                if(isSlidingUp) {
                    baseLayout.setY(0);
                    isSlidingUp = false;
                }
                if(isSlidingDown){
                    baseLayout.setY(0);
                    baseLayout.getLayoutParams().height = layoutHeight;
                    baseLayout.requestLayout();
                    isSlidingDown = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(isClosing) break;
                int currentY = (int) baseLayout.getY();
                // A falling raw y means the finger moved up; a move with no change takes the
                // downward branch with a zero delta.
                if(touchStartY > y) {
                    if(!isSlidingUp) isSlidingUp = true;
                    // A sheet shortened by an earlier downward drag grows back first: y -
                    // touchStartY is negative, so 20 px up on a sheet now 900 px tall gives 920.
                    if(baseLayout.getHeight() < layoutHeight) {
                        baseLayout.getLayoutParams().height =
                                baseLayout.getHeight() - (y - touchStartY);
                        baseLayout.requestLayout();
                    }else{
                        // At full height, rising more than a quarter of it above the gesture's
                        // starting y closes upward, e.g. over 250 px for a 1000 px sheet.
                        if((layoutStartY - currentY) > layoutHeight/4){
                            slideOutUp(currentY);
                            return true;
                        }
                    }
                    baseLayout.setY(baseLayout.getY()+(y - touchStartY));
                }else{
                    if(!isSlidingDown) isSlidingDown = true;
                    // Moving more than a third of the height away from the starting y closes
                    // downward, e.g. over 400 px for a 1200 px sheet.
                    if(Math.abs(layoutStartY - currentY) >layoutHeight/3){
                        slideOutDown(currentY);
                        return true;
                    }
                    // Otherwise the top moves down by the delta and the height shrinks by the same
                    // amount, which keeps the bottom edge in place.
                    baseLayout.setY(baseLayout.getY()+(y - touchStartY));
                    baseLayout.getLayoutParams().height = baseLayout.getHeight()
                            - (y  - touchStartY);
                    baseLayout.requestLayout();
                }
                // Each move becomes the reference for the next one, while the close thresholds
                // still compare against layoutStartY.
                touchStartY = y;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

}
