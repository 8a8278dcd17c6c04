/*
 * Shows search results in a RecyclerView from one mixed list: EmployeeProfile entries become
 * person rows and String entries become a loading row. The list is shared with the caller and
 * changed in place by the add, remove and clear methods, each followed by a full refresh. Binding
 * a row near the end asks the LoadMoreListener for the next page.
 */
package com.cydeno.zainhr.view.main.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PlainViewHolder;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Object> items;
    private LoadMoreListener loadMoreListener;
    private ItemClickListener clickListener;
    private LayoutInflater inflater;

    public SearchResultsAdapter(Context context, ArrayList<Object> items, ItemClickListener clickListener, LoadMoreListener loadMoreListener) {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types match getItemViewType: 1 is a person row and 2 is the loading row.
        switch (viewType) {
            case 1:
                View zainerView = inflater.inflate(R.layout.item_zainers, parent, false);
                return new ZainerViewHolder(zainerView, clickListener);
            case 2:
                View loadingView = inflater.inflate(R.layout.loading_row, parent, false);
                return new PlainViewHolder(loadingView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Loading rows have no data, so only person rows are bound.
        if (holder.getItemViewType() == 1) {
            ((ZainerViewHolder) holder).bind((EmployeeProfile) (items.get(i)));
        }
        // This fires when position size-5 is bound. For example, with 20 profiles plus a loading
        // row (size 21), binding position 16 asks for more. A list shorter than five never
        // triggers it, and rebinding that position calls again, so the listener has to ignore
        // repeats.
        if (i == items.size() - 5)
            loadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the object's class: a profile gives 1 and any String gives 2.
        if (items.get(position) instanceof EmployeeProfile)
            return 1;
        else if (items.get(position) instanceof String)
            return 2;
        return super.getItemViewType(position);
    }

    public void addLoadingItem() {
        // Any String serves as the marker, since its text is never shown.
        items.add("Loading");
        notifyDataSetChanged();
    }

    public void removeLoadingItem() {
        // This removes the last entry whatever it is, so it belongs only where a loading row sits
        // at the end; an empty list is left alone.
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void addItems(ArrayList<Object> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
