/*
 * Shows the user's notifications in a paged, pull-to-refresh list. Opening the view zeroes the
 * stored and launcher badges, asks the server for the current count, and either reattaches the
 * existing adapter or fetches page 0. loadNotifications, onLoadMore and onRefresh share the page,
 * isLoading and adapter fields. isLoading blocks further load-more calls while a request runs, and
 * it stays true after an empty page. Tapping a row hands it to NotificationClickHandler and marks
 * it read locally.
 */
package com.cydeno.zainhr.view.notification;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemClickListener {
    /**
     * Created together with the adapter on the first successful load; later pages are added
     * through adapter.addItems instead.
     */
    private List<Object> notifications;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private NotificationsAdapter adapter;
    /**
     * True while a page request is in flight, and left true after an empty page so that onLoadMore
     * stops asking. It is reset by a response, by a failure, or when the view is destroyed.
     */
    private boolean isLoading;
    /**
     * Zero-based page number, sent to the server as a string. onLoadMore increments it before the
     * request and a failure rolls it back: failing on page 2 leaves it at 1, so the next load-more
     * asks for page 2 again.
     */
    private int page;
    private static final String TAG = "d";
    private ProgressBar progressBar;
    private TextView emptyText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            getActivity().setTitle(getString(R.string.notifications));
            ((MainActivity) getActivity()).setDrawerEnabled(false);
        }
        // Entering the screen clears both the saved badge value and the launcher badge;
        // loadBadgeCount below then sets them from the server's count.
        prefs.saveInt(Constants.badgeKey, 0);
        ShortcutBadger.removeCount(getContext());

        emptyText =  view.findViewById(R.id.txt_no_result);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setEnabled(true);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadBadgeCount();
        // If the fragment instance kept its adapter across view recreation, the loaded items are
        // reattached instead of fetched again.
        if (adapter == null) {
            loadNotifications();
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    private void loadNotifications() {
        // The center spinner shows only for a first-page load that pull-to-refresh did not start,
        // since the refresh has its own indicator.
        if (page == 0 && !swipeRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        appManager.getNotifications(String.valueOf(page), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Responses that arrive after the fragment is detached are ignored, so no views of
                // a finished screen are touched.
                if (!NotificationFragment.this.isAdded()) return;
                Log.i(TAG, "Page number= " + page);
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                if (response.getData() instanceof NotificationResponse) {
                    NotificationResponse data = (NotificationResponse) response.getData();
                    // An empty page means there is nothing more to load
                    if (data.notification.isEmpty()) {
                        isLoading = true;
                    }

                    // The empty message appears only when page 0 comes back empty; an empty later
                    // page just ends paging.
                    if (data.notification.isEmpty() && page == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                    // The first success builds the list and adapter, with this fragment acting as
                    // both the load-more listener and the click listener.
                    if (adapter == null) {
                        notifications = new ArrayList<>();
                        notifications.addAll(data.notification);
                        adapter = new NotificationsAdapter(NotificationFragment.this.getContext(), notifications, NotificationFragment.this, NotificationFragment.this);
                        recyclerView.setAdapter(adapter);
                        hideRefreshing();
                    } else {
                        List<Object> newNotification = new ArrayList<>();
                        newNotification.addAll(data.notification);
                        // During a pull-to-refresh the old rows are cleared before page 0's rows
                        // are appended; otherwise the new page is appended to the existing rows.
                        if(swipeRefresh.isRefreshing()) {
                            adapter.clearItems();
                            hideRefreshing();
                        }
                        adapter.addItems(newNotification);

                    }

                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                // Rolls back the increment made by onLoadMore so the failed page is requested
                // again; page 0 stays at 0.
                if (page > 0) {
                    page--;
                }
                hideRefreshing();
            }
        });
    }

    /**
     * Fetches the unread count and applies it to both the launcher badge and the stored badge
     * preference.
     */
    private void loadBadgeCount() {
        appManager.readAllNotifications(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                NotificationCount data = (NotificationCount) response.getData();
                ShortcutBadger.applyCount(context, (int) data.getNotificationCount());
                prefs.saveInt(Constants.badgeKey, (int) data.getNotificationCount());
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    private void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Only clicks on the row's linear_layout are handled, which is the view
        // NotificationViewHolder sets its click listener on.
        if(view.getId()==R.id.linear_layout) {
            if (data instanceof NotificationItem) {
                NotificationItem item = (NotificationItem) data;
                new NotificationClickHandler(item,context).openNotification();
                // The item is flagged read locally, whether or not the handler opened anything, so
                // the refresh redraws the row with the read background.
                item.isRead=true;
                adapter.refresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 0; the existing rows are cleared only when that response
        // arrives.
        page = 0;
        swipeRefresh.setRefreshing(true);
        loadNotifications();
    }

    @Override
    public void onLoadMore() {
        // Ignored while a request is running, or after an empty page has ended paging.
        if (isLoading) {
            Log.i(TAG, "Page number= " + page + "callLoadMore return");
        } else {
            hideRefreshing();
            isLoading = true;
            page++;
            loadNotifications();
        }
    }


    @Override
    public void onDestroyView() {
        // Cleared so paging is not left blocked when a new view is built around the retained
        // adapter.
        isLoading = false;
        super.onDestroyView();
    }
}
