/*
 * A RecyclerView adapter base whose rows hold a SwipeLayout, with every swipe operation passed on
 * to one SwipeAdapterHelper built on this adapter. A subclass names each row's SwipeLayout by
 * overriding getSwipeLayoutId. The other methods hand removals, the open mode and close requests
 * to that helper.
 */
package com.cydeno.zainhr.base;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.cydeno.zainhr.swipe.SwipeAdapterHelper;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

/**
 * An adapter whose rows hold a SwipeLayout; mItemManger keeps which rows are open.
 */
public abstract class SwipeRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeAdapterInterface {

    public SwipeAdapterHelper mItemManger = new SwipeAdapterHelper(this);
    /**
     * Field initializers run in order, so swipeHelper is the same helper instance as mItemManger,
     * not a second one.
     */
    protected SwipeAdapterHelper swipeHelper = mItemManger;

    /**
     * The id of the row's SwipeLayout; by default the one getSwipeLayoutId names.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return getSwipeLayoutId(position);
    }

    /**
     * Returns 0 unless a subclass overrides it with the id of its row's SwipeLayout.
     */
    public int getSwipeLayoutId(int position) {
        return 0;
    }

    public void onItemRemoved(int position) {
        mItemManger.removeItem(position);
    }

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * Acts only when the given row is open, and then closes every open row, not just that one.
     */
    public void closeItem(int position) {
        if (mItemManger.isOpen(position)) mItemManger.closeAllItems();
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeLayout(layout);
    }
}
