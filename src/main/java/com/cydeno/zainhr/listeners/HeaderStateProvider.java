package com.cydeno.zainhr.listeners;

/**
 * The adapter side of SwipeAdapterHelper.
 */
public interface HeaderStateProvider {
    int getSwipeLayoutResourceId(int position);

    void notifyDataSetChanged();
}
