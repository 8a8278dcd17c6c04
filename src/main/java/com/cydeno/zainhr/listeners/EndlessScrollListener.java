/*
 * Turns scroll events of a list laid out by a LinearLayoutManager into page requests; any other
 * layout manager never triggers one. onScrolled compares the item count with the count it saw last
 * to tell when a page has arrived. It calls onLoadMore once the last visible row comes within
 * VISIBLE_THRESHOLD of the end. The loading flag keeps this to one request until the count grows
 * again.
 */
package com.cydeno.zainhr.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled near its end, once per page, while loading more
 * is enabled.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /** Rows left below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final RecyclerView.LayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private boolean loadMoreEnabled = true;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (!loadMoreEnabled || !(layoutManager instanceof LinearLayoutManager)) return;
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // A shrinking count means the list was replaced, so paging restarts at 0. An emptied list
        // waits for new rows before it asks again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: 20 rows with the last visible at 16 gives 16 + 5 = 21 > 20, so page 1 is asked
        // for with 20 as the count.
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * Back to the starting state: the next rows to arrive end the wait, and pages count again from
     * 0.
     */
    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    public void reset() {
        resetState();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setLoadingEnabled(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }
}
