/*
 * Generic RecyclerView adapter base over an ArrayList, with swipe support inherited from
 * SwipeRecyclerAdapter. Item changes are paired with the matching notify calls. A single
 * LoadMoreObj placeholder can be appended at the end and removed again, tracked by loadMoreAdded,
 * so the list can show a loading row while the next page is fetched. loadingType records which
 * kind of load is under way.
 */
package com.cydeno.zainhr.base;

import android.support.v7.widget.RecyclerView;

import com.cydeno.zainhr.custome.recycler_components.LoadMoreObj;

import java.util.ArrayList;

/**
 * getItemCount() stays abstract; removeLoadMore assumes it equals items.size().
 */
public abstract class BaseRecyclerView<T, VH extends RecyclerView.ViewHolder> extends SwipeRecyclerAdapter<VH> {
    protected ArrayList<T> items;
    public LoadingTypes loadingType = LoadingTypes.LOAD_FIRST_PAGE;
    /**
     * Guards against adding a second placeholder; it is reset by clearAll and removeLoadMore.
     */
    private boolean loadMoreAdded = false;


    public BaseRecyclerView() {
        items = new ArrayList<>();
    }


    public void addAll(ArrayList<T> items) {
        // An empty list is ignored and triggers no notify; the parameter shadows the items field.
        if (!items.isEmpty()) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * The given list becomes the adapter's own list; later changes to it show after a notify call.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearAll() {
        items.clear();
        loadMoreAdded = false;
        // Also resets the inherited swipeHelper's selected positions and tracked layouts, so swipe
        // state from old rows does not carry over to new data.
        if (!swipeHelper.getSelectedPositions().isEmpty() || !swipeHelper.getOpenLayouts().isEmpty()){
            swipeHelper.clearAll();
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.indexOf(item));
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
    public void addLoadMore() {
        if (!loadMoreAdded){
            // Unchecked cast: type erasure lets a LoadMoreObj sit in the T list at runtime, so
            // getItem may return it, and subclasses must check for it.
            items.add((T) new LoadMoreObj());
            notifyItemInserted(getItemCount() - 1);
            loadMoreAdded = true;
        }
    }

    public void removeLoadMore() {
        // Removes the last row only when it really is the placeholder and the flag says one was
        // added.
        if (!items.isEmpty() && items.get(getItemCount() - 1) instanceof LoadMoreObj && loadMoreAdded) {
            removeItem(getItemCount() - 1);
            loadMoreAdded = false;
        }
    }

    @Override
    public abstract int getItemCount();

    public T getItem(int position) {
        return items.get(position);
    }

    public ArrayList<T> getItems() {
        return items;
    }




    public enum LoadingTypes { LOAD_FIRST_PAGE, LOAD_MORE, LOAD_SWIPE_REFRESHING}

    public LoadingTypes getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(LoadingTypes loadingType) {
        this.loadingType = loadingType;
    }
}
