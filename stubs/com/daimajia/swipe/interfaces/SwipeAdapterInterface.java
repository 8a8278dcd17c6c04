// Stand-in for daimajia AndroidSwipeLayout (not served): the adapter side that a swipe row manager calls.
package com.daimajia.swipe.interfaces;

/**
 * The adapter side of SwipeAdapterHelper.
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    void notifyDataSetChanged();
}
