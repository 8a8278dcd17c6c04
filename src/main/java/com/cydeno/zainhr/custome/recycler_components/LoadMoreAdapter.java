/*
 * Abstract RecyclerView adapter base that declares the callback used to request the next page of
 * items.
 */
package com.cydeno.zainhr.custome.recycler_components;

import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
