/*
 * Asks its owner to load more items, with no paging data.
 */
package com.cydeno.zainhr.listeners;

public interface LoadMoreListener {
    void onLoadMore();
}
