/*
 * Shows wall posts matching a search query in a paged list inside a parent SearchFragment, with a
 * categories header inserted at the top. search() resets the page to 0, trims the list, bumps
 * searchGeneration and calls loadPosts, which requests the current page for the query and
 * categoryIds. Replies tagged with an older generation are dropped. onLoadMore advances the page
 * unless the static loading flag is set; that flag is raised by loadPosts and loadCategories and
 * cleared by their replies. Post actions either go to the server through appManager or open
 * activities, and the results of those activities (request codes 1 and 2) update a comment count
 * or reload the list.
 */
package com.cydeno.zainhr.view.main.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.listeners.CreatePostListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.listeners.SearchQueryListener;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.PostsAdapter;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.post_actions.comments.CommentsActivity;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.rey.material.app.DialogFragment;
import com.rey.material.listener.ActionClickListener;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * The fragment is passed as every listener argument of PostsAdapter, so taps, poll choices,
 * category choices and load-more requests from the list all come back here.
 */
public class PostSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, PostClickListener, PostActionListener, PollListener, ChoiceListener, CreatePostListener, SearchQueryListener {
    @BindView(R.id.rvPosts)
    RecyclerView rvPosts;
    @BindView(R.id.swipeRefreshLayout)
    android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvNothingToShow)
    TextView tvNothingToShow;

    private String pendingQuery = "";
    private String lastQuery = "";
    private ProgressBar progressBar;
    /**
     * Because it is static, one flag is shared by every instance. It is true while loadCategories
     * or loadPosts waits for a reply, and onLoadMore reads it so that two pages are never
     * requested at once.
     */
    private static boolean loading = false;
    /**
     * page counts from 0, so page == firstPage - 1 means the first page is being loaded. For
     * example, after a search and two onLoadMore calls, page is 2.
     */
    private final int firstPage = 1;
    private int page = 0;
    /**
     * Only search() changes it. loadPosts captures its value so that replies belonging to an
     * earlier query are ignored when they arrive.
     */
    private int searchGeneration;
    private PostsAdapter postsAdapter;

    private String searchQuery;
    /**
     * Comma-separated category ids sent with every search request. onCategoriesSelected builds it,
     * and it stays empty until categories are chosen.
     */
    private String categoryIds = "";

    public PostSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_post, container, false);
        ButterKnife.bind(this, view);

        // Needs rvPosts, which ButterKnife has just bound. It also creates postsAdapter, which the
        // search methods and the reply handlers rely on.
        setupList();

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Swipe-to-refresh is turned off, but onRefresh can still be reached from onActivityResult
        // after an edit.
        swipeRefreshLayout.setEnabled(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Categories load once each time the activity is created, and the result becomes a header
        // at position 0.
        loadCategories();
    }

    private void setupList() {
        postsAdapter = new PostsAdapter(context, this, this, this, this, getActivity().getSupportFragmentManager(), this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvPosts.setLayoutManager(layoutManager);
        rvPosts.setAdapter(postsAdapter);
        ((SimpleItemAnimator) rvPosts.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void loadCategories() {
        // Blocks onLoadMore until the categories reply arrives.
        loading = true;
        appManager.getAllCategories(Constants.RequestTypeCategories.HOME_WALL.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                loading = false;

                try {
                    // The cast is unchecked. If building the header throws, the exception is
                    // caught and only printed, and the list is left without a header.
                    ArrayList<CategoryObject> categories = (ArrayList<CategoryObject>) response.getData();

                    if (categories != null && categories.size() > 0) {
                        PostObject categoryItem = new PostObject();
                        categoryItem.setViewType(PostsObject.ViewType.CategoriesView);
                        categoryItem.setCategories(categories);
                        // The header is placed in front of any results already shown, and
                        // scrolling to 0 keeps it in view.
                        postsAdapter.insertItem(0, categoryItem);
                        rvPosts.scrollToPosition(0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                loading = false;
            }
        });
    }
    private void loadPosts(final String query, final boolean isSearch, final boolean isNewQuery) {

        // Only a first-page load shows the full progress bar.
        if (page == firstPage - 1)
            progressBar.setVisibility(View.VISIBLE);

        loading = true;

       final String userId = (prefs.getString("uid", ""));
        final int generation = searchGeneration;

        // page is sent unchanged, so the first request of a search sends 0.
        appManager.searchPosts(query, userId, categoryIds, page  ,new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // A newer search() has started since this request was sent. Its own reply will
                // update the views, so this reply changes nothing, not even the loading flag.
                if (generation != searchGeneration) {
                    return;
                }
                // Reply handling stops when isAdded() is false, so the views below are not touched and
                // loading stays true.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                // Re-enables the parent's search input, which search() disabled.
                PostSearchFragment.this.setLoadingState(true);
                swipeRefreshLayout.setRefreshing(false);
                SearchFragment searchFragment = (SearchFragment) getParentFragment();
                if (searchFragment != null) {
                    searchFragment.enableSearch();
                }

                if (response != null) {
                    ArrayList<PostObject> newPosts = (ArrayList<PostObject>) response.getData();

                    // A non-empty page is added using the caller's isNewQuery flag, and only a
                    // search call scrolls back to the top. An empty first page resets the list
                    // with true and shows the no-result text. An empty later page adds nothing and
                    // leaves page advanced.
                    if (newPosts.size() > 0) {
                        tvNothingToShow.setVisibility(View.GONE);
                        postsAdapter.addPostsAfterCreate(newPosts, isNewQuery);
                        if (isSearch) {
                            rvPosts.scrollToPosition(0);
                        }
                    } else if (page == firstPage - 1) {
                        postsAdapter.addPostsAfterCreate(newPosts, true);
                        tvNothingToShow.setText(getString(R.string.no_result_found));
                        tvNothingToShow.setVisibility(View.VISIBLE);
                    }

                }

                // Cleared only after the views are updated, so onLoadMore stays blocked for the
                // whole time the reply is being handled.
                loading = false;

            }

            @Override
            public void onFailure(ServerResponse response) {
                if (generation != searchGeneration) {
                    return;
                }
                super.onFailure(response);
                progressBar.setVisibility(View.GONE);
                PostSearchFragment.this.setLoadingState(true);
                SearchFragment searchFragment = (SearchFragment) getParentFragment();
                if (searchFragment != null) {
                    searchFragment.enableSearch();
                }
                loading = false;

                // A failed later page steps page back so that the next onLoadMore asks for it
                // again. For example, if page 3 fails, page becomes 2 and the next scroll requests
                // 3. A failed first page instead shows tvNothingToShow with whatever text it
                // already holds.
                if (page == firstPage - 1)
                    tvNothingToShow.setVisibility(View.VISIBLE);
                else
                    page -= 1;
            }
        });
    }
    /**
     * Opens comments only for a post whose author has a non-blank pfNumber and whose post id is
     * non-blank; otherwise nothing happens. Request code 1 is the code onActivityResult reads to
     * update this position's comment count.
     */
    @Override
    public void openComments(PostObject postObject, int position) {
        Intent intent = new Intent(context, CommentsActivity.class);
        if (postObject.getUser() != null && !AppUtils.isBlank(postObject.getUser().getPfNumber())) {
            if (!AppUtils.isBlank(postObject.getPostId())) {
                intent.putExtra("postId", postObject.getPostId());
            } else {
                return;
            }
            if (!AppUtils.isBlank(postObject.getNumberOfComments())) {
                // The count is stored as a String and parsed with Integer.valueOf, so it has to be
                // numeric by this point.
                intent.putExtra(Constants.numOfCommentsKey, Integer.valueOf(postObject.getNumberOfComments()));
            }

            intent.putExtra(Constants.pfNumberKey, postObject.getUser().getPfNumber());
            intent.putExtra(Constants.postPositionKey, position);
            startActivityForResult(intent, 1);
            // getActivity() returns null once the fragment is detached, so the slide animation is
            // only applied while attached.
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        }
    }

    @Override
    public void onLikeClicked(PostObject postObject, int position) {
        likePost(postObject, position);
    }

    /**
     * Likes need only a post id, and the like count is passed on as the String the post holds.
     */
    @Override
    public void openLikes(PostObject postObject, int position) {
        Intent intent = new Intent(context, LikesActivity.class);
        if (!AppUtils.isBlank(postObject.getPostId())) {
            if (!AppUtils.isBlank(postObject.getNumberOflikes())) {
                intent.putExtra(Constants.numOfLikesKey, postObject.getNumberOflikes());
            }
            intent.putExtra("postId", postObject.getPostId());
            startActivity(intent);
        }
    }

    /**
     * The server call comes first. The row at position is only removed in deletePost's success
     * callback.
     */
    @Override
    public void onDeletePost(int position) {
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId()))
            deletePost(position, postsAdapter.getItem(position).getPostId());
    }

    /**
     * Request code 2 makes onActivityResult call onRefresh on success, which reloads the results
     * from page 0.
     */
    @Override
    public void onEditPost(int pos) {
        Intent intent = new Intent(context, CreatePostsActivity.class);
        intent.putExtra("POST OBJECT", postsAdapter.getItem(pos));
        intent.putExtra(Constants.postHandlingTypesKey, CreatePostsActivity.PostsHandlingTypes.EDIT_POST);
        startActivityForResult(intent, 2);

    }

    @Override
    public void onPinPost(int position) {
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId()))
            pinPost(postsAdapter.getItem(position).getPostId());
    }

    @Override
    public void onReportPost(int position) {
        if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId()))
            reportPost(postsAdapter.getItem(position).getPostId());
    }

    /**
     * Rebuilds categoryIds by joining the non-blank ids with commas. For example, ids 3, blank and
     * 7 give "3,7". Without a non-blank query nothing is reloaded, and the ids wait for the next
     * search.
     */
    @Override
    public void onCategoriesSelected(ArrayList<CategoryObject> categories) {

        categoryIds = "";
        for (int i = 0; i < categories.size(); i++) {
            if (!AppUtils.isBlank(categories.get(i).getCategoryid())) {
                if (categoryIds.equals(""))
                    categoryIds = categories.get(i).getCategoryid();
                else
                    categoryIds = categoryIds + "," + categories.get(i).getCategoryid();
            }
        }

        page = 0;   //reload from the beginning

        if (searchQuery != null && !searchQuery.trim().isEmpty()) {

            // When the categories header is the first item, only the header is kept, so old
            // results are dropped before loading. If any other item is first, the list is left as
            // it is.
            if (postsAdapter != null && !postsAdapter.posts.isEmpty()) {
                if (postsAdapter.posts.get(0).getViewType() == PostsObject.ViewType.CategoriesView) {
                    ArrayList<PostObject> listToNotifyChanged = new ArrayList<>(postsAdapter.posts.subList(0, 1));
                    postsAdapter.replaceItems(listToNotifyChanged);
                }

            }

            // Unlike search(), this does not bump searchGeneration, so a reply still pending from
            // before the change is also applied.
            loadPosts(searchQuery, false, true);

        }

    }

    @Override
    public void onChoiceSelected(int position, String pollId) {
        confirmPollOption(position, pollId);
    }

    private void confirmPollOption(int position, String pollId) {
        String body = getString(R.string.are_you_sure_to_choose) + " " + "\"" + postsAdapter.getItem(position).getPollOptionWithId(pollId).getText() + "\"" + " ?";
        showDialogWithActions(AppUtils.sanitizeText(postsAdapter.getItem(position).getTitle()), AppUtils.sanitizeText(body), getString(R.string.yes), getString(R.string.no), new ActionClickListener() {
            @Override
            public void onPositiveActionClicked(DialogFragment dialog) {
                super.onPositiveActionClicked(dialog);
                // The choice is applied to the model and redrawn before the server call. The vote
                // reply is not read, so the local choice stays whatever the outcome.
                postsAdapter.getItem(position).selectPollWithID(pollId);
                postsAdapter.notifyItemChanged(position);

                if (!AppUtils.isBlank(postsAdapter.getItem(position).getPostId())) {
                    String postId = postsAdapter.getItem(position).getPostId();
                    String uid = (prefs.getString("uid", ""));
                    appManager.toggleVotePoll(postId, uid, pollId, new ResponseCallback() {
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
                // Rebinds the row from its model, which this path does not change.
                postsAdapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        });

    }

    /**
     * Like, pin and report only send a request. Neither like nor pin changes the list here, and
     * their replies are ignored.
     */
    private void likePost(PostObject postObject, int position) {
        final String userId = (prefs.getString("uid", ""));
        if (!AppUtils.isBlank(postObject.getPostId())) {
            appManager.toggleLikePost(postObject.getPostId(), userId, new ResponseCallback() {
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

    /**
     * position is captured when the request is made and used as it stands when the reply arrives.
     */
    private void deletePost(final int position, String postId) {
        appManager.deletePost(postId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                postsAdapter.removeItemAt(position);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void pinPost(String postId) {
        final String userId = (prefs.getString("uid", ""));

        appManager.togglePinnedPost(postId, userId, new ResponseCallback() {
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
        String userId = (prefs.getString("uid", ""));
        appManager.reportPost(postId, userId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                // Report success is confirmed with a message, while a failure is left to the base
                // callback.
                showMessageWithFlag(getString(R.string.report_successfully), false);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from openComments and returns the new comment count and the post's
        // position; getInt gives 0 for a missing key. Request code 2 comes from onEditPost and
        // triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String numOfComments = String.valueOf(data.getExtras().getInt(Constants.numOfCommentsKey));
            int position = data.getExtras().getInt(Constants.postPositionKey);
            postsAdapter.updateCommentCount(position, numOfComments);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page. Without a non-blank query there is nothing to reload.
        page = 0;

        if (searchQuery != null && !searchQuery.trim().isEmpty()) {
            loadPosts(searchQuery, false, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Skipped while any load is pending, including the categories request, because the loading
        // flag is shared.
        if (loading) {
            return;
        }

        page = page + 1;
        loadPosts(searchQuery, false, false);
    }

    @Override
    public void search(String textChanged) {
        // The search input stays disabled until loadPosts gets a reply for this generation.
        setLoadingState(false);
        SearchFragment searchFragment = (SearchFragment) getParentFragment();
        if (searchFragment != null) {
            searchFragment.disableSearch();
        }

        page = 0;   //reload from the beginning

        // Keeps only the first item, whatever its type. That is the categories header once
        // loadCategories has inserted it at 0. All earlier results are dropped.
        if (postsAdapter != null && !postsAdapter.posts.isEmpty()) {
            ArrayList<PostObject> listToNotifyChanged = new ArrayList<>(postsAdapter.posts.subList(0, 1));
            postsAdapter.replaceItems(listToNotifyChanged);
        }

        this.searchQuery = textChanged;
        // The increment comes after searchQuery is set and before loadPosts, so the new request
        // captures the new generation and replies to earlier requests are ignored.
        searchGeneration++;

        loadPosts(searchQuery, false, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loading is static, and a reply that arrives after the view is gone returns early without
        // clearing it. It is reset here so that onLoadMore is not left blocked for the next view.
        loading = false;
    }

    /**
     * true enables and false disables the parent's search. Nothing happens when the parent is not
     * a SearchFragment.
     */
    private void setLoadingState(boolean state) {
        if (getParentFragment() instanceof SearchFragment) {
            SearchFragment searchFragment = (SearchFragment) getParentFragment();

            if (state) {
                searchFragment.enableSearch();
            } else {
                searchFragment.disableSearch();
            }
        }
    }

    @Override
    public void onEventGoingClicked(View v, final int position, final Object item) {
        if (item instanceof PostObject) {
            showDialogWithActions(getString(R.string.confirmation), getString(R.string.are_you_sure_you_want_to_go), getString(R.string.confirm), getString(R.string.cancel), new ActionClickListener() {
                @Override
                public void onPositiveActionClicked(DialogFragment dialog) {
                    super.onPositiveActionClicked(dialog);
                    // The dialog closes and a loading overlay appears before the request is sent,
                    // and both callbacks hide the overlay again.
                    dialog.dismiss();

                    Event event = ((PostObject) item).getEvent();
                    showLoading(getString(R.string.general_Loading), false);
                    // Sends the event's current going value, then refreshes the whole list with
                    // notifyDataSetChanged() on success.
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
                        appManager.applyForZddAcademy(((PostObject) item).getZddAcademy().getZddAcademyId(), ((PostObject) item).getZddAcademy().isGoing(), callback);
                    else
                        appManager.toggleEventJoin(event.getEventId(), event.isGoing(), callback);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment dialog) {
                    super.onNegativeActionClicked(dialog);
                    // The card marked the post going on Accept; it stays going only once confirmed.
                    (((PostObject) item).getEvent() != null ? ((PostObject) item).getEvent() : ((PostObject) item).getZddAcademy()).setGoing(false);
                    dialog.dismiss();
                }
            });
        }
    }
}
