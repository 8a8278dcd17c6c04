/*
 * Searches people page by page and lists them inside the search screen. search resets the paging
 * state and calls loadPage, which asks appManager for one page. Each reply appends its results
 * plus a trailing loading row, and binding a row near the end calls onLoadMore for the next page.
 * A generation counter drops replies from searches that were since replaced, while endReached
 * doubles as a lock so that only one next-page request runs at a time. Tapping a person opens
 * either the current user's own profile or another user's profile.
 */
package com.cydeno.zainhr.view.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.listeners.SearchQueryListener;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class ZainersFragment extends BaseFragment implements LoadMoreListener, ItemClickListener, SearchQueryListener {
    /**
     * This is the backing list handed to the adapter; adapter methods change it in place.
     */
    private ArrayList<Object> zainers;
    private SearchResultsAdapter adapter;
    /**
     * Zero-based page index sent with each request.
     */
    private int page;
    private RecyclerView recyclerView;
    /**
     * This is true both after an empty page and while a next-page request is running; onLoadMore
     * does nothing while it is set.
     */
    private boolean endReached;
    private String query;
    private TextView emptyText;
    private ProgressBar progressBar;
    /**
     * Raised once per search. loadPage captures the current value, so a callback from an earlier
     * search can tell it is stale.
     */
    private int searchGeneration;

    public ZainersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_zainers, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText = view.findViewById(R.id.txt_no_result);
        recyclerView = view.findViewById(R.id.rv);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.margin10)));
        // The adapter outlives the view, so a recreated view gets the existing results back.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void search(String query) {
        // The parent's button stays disabled until a reply arrives, so the button cannot start
        // overlapping searches.
        updateSearchEnabled(false);
        page = 0;
        if (adapter != null) {
            // Clearing first means the new query's first page fills an empty list.
            adapter.clearItems();
        }
        this.query = query;
        searchGeneration++;
        loadPage();
    }

    public void loadPage() {
        final int generation = searchGeneration;
        if (page == 0)
            progressBar.setVisibility(View.VISIBLE);
        appManager.searchUsers(page, query, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // For example, if "a" and then "b" are searched quickly, the generation goes 1
                // then 2. The reply that captured 1 returns here, so the list holds only the
                // results for "b".
                if (generation != searchGeneration) {
                    return;
                }
                // A detached fragment has no usable context or views, so the reply is dropped.
                if (!isAdded()) {
                    return;
                }
                if (adapter != null) {
                    // The old loading row is removed first so that the new one ends up after the
                    // new rows.
                    adapter.removeLoadingItem();
                }
                progressBar.setVisibility(View.GONE);
                updateSearchEnabled(true);
                Log.i("info", "Page number= " + page);
                // Paging is reopened here, and the empty-page check below closes it again when no
                // more results exist.
                endReached = false;
                if (!isAdded()) {
                    return;
                }
                List receivedData = (List) response.getData();
                if (receivedData == null)
                    return;
                if (receivedData.isEmpty())
                    endReached = true;
                // The no-result text shows only when the first page is empty; an empty later page
                // just ends paging.
                if (receivedData.isEmpty() && page == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                } else
                    emptyText.setVisibility(View.GONE);
                // The adapter is built on the first successful reply and then reused for later
                // pages and later searches.
                if (adapter == null) {
                    zainers = new ArrayList<>();
                    zainers.addAll(receivedData);
                    adapter = new SearchResultsAdapter(getContext(), zainers, ZainersFragment.this, ZainersFragment.this);
                    recyclerView.setAdapter(adapter);
                    // A loading row is added only after a non-empty page. An empty page leaves
                    // none, so nothing triggers further loads.
                    if (!receivedData.isEmpty())
                        adapter.addLoadingItem();
                } else {
                    ArrayList<Object> newTasks = new ArrayList<>();
                    newTasks.addAll(receivedData);
                    adapter.addItems(newTasks);
                    if (!receivedData.isEmpty())
                        adapter.addLoadingItem();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (generation != searchGeneration) {
                    return;
                }
                super.onFailure(response);
                progressBar.setVisibility(View.GONE);
                // A failed next page steps the counter back: if page 3 fails it returns to 2, so
                // the next onLoadMore asks for 3 again.
                if (page > 0) {
                    // Keep the loading row so a later bind requests the same page again.
                    page -= 1;
                } else if (adapter != null) {
                    // A failed first page has no results to page through, so any loading row is
                    // removed.
                    adapter.removeLoadingItem();
                }
                updateSearchEnabled(true);
                Log.i("info", "Page number= " + page + "onfailed called");
                // Clearing the lock lets onLoadMore retry.
                endReached = false;
            }
        });
    }

    @Override
    public void onItemClick(View clickedView, int position, Object item) {
        if (item instanceof EmployeeProfile) {
            EmployeeProfile employeeProfile = (EmployeeProfile) item;
            // The tapped profile's pfNumber is compared with the stored uid to choose the screen,
            // and either screen receives the number as a string extra.
            String uid = prefs.getString("uid", "");
            if (employeeProfile.pfNumber == Long.valueOf(uid)) {
                Intent openMyProfile = new Intent(getContext(), MyProfileActivity.class);
                openMyProfile.putExtra(Constants.pfNumberKey, String.valueOf(employeeProfile.pfNumber));
                startActivity(openMyProfile);
            } else {
                Intent openUserProfile = new Intent(getContext(), UserProfileActivity.class);
                openUserProfile.putExtra(Constants.pfNumberKey, String.valueOf(employeeProfile.pfNumber));
                startActivity(openUserProfile);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (endReached) {
            Log.i("info", "Page number= " + page + "callLoadMore return");
            return;
        }
        // The lock is set before the request so that further binds near the end start no duplicate
        // load until this one resolves.
        endReached = true;
        page += 1;
        loadPage();
    }

    @Override
    public void onDestroyView() {
        // The lock is reset when the view goes away, so paging is open again for the next view.
        endReached = false;
        super.onDestroyView();
    }

    private void updateSearchEnabled(boolean enable) {
        // Only a SearchFragment parent has the button to toggle; with any other parent nothing
        // changes.
        if (getParentFragment() instanceof SearchFragment) {
            SearchFragment searchFragment = (SearchFragment) getParentFragment();
            if (enable) {
                searchFragment.enableSearch();
            } else {
                searchFragment.disableSearch();
            }
        }
    }
}
