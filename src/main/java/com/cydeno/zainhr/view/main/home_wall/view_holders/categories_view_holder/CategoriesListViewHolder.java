/*
 * Hosts a horizontal RecyclerView of category chips inside a wall row. The holder creates the
 * category list and hands that instance to a CategoryAdapter, which changes it in place. Selection
 * taps go through the adapter to the given PostClickListener. singleSelection decides whether only
 * one category can be selected at a time.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class CategoriesListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycleCategoriestListRow_Categories_RecycleView)
    RecyclerView rvCategories;
    @BindView(R.id.llBackground)
    LinearLayout llBackground;
    private CategoryAdapter adapter;
    private PostClickListener selectionListener;
    /**
     * This is the same list instance the adapter keeps and changes, so its contents follow
     * setCategories and selection changes.
     */
    ArrayList<CategoryObject> categories = new ArrayList<>();
    boolean singleSelection = false;


    public CategoriesListViewHolder(View view, Context context, PostClickListener selectionListener, boolean singleSelection) {
        super(view);
        this.selectionListener = selectionListener;
        this.singleSelection = singleSelection;
        // Views must be bound before setupRecycler, because setupRecycler uses rvCategories.
        ButterKnife.bind(this, view);
        setupRecycler(context);
    }

    public void setWhiteBackground() {
        llBackground.setBackgroundColor(Color.WHITE);
    }

    private void setupRecycler(Context context) {
        adapter = new CategoryAdapter(selectionListener, categories, context, singleSelection);
        rvCategories.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvCategories.setAdapter(adapter);
    }


    public void setCategories(ArrayList<CategoryObject> categories) {
        // The adapter copies the given items into its own list and refreshes every row.
        adapter.setCategories(categories);
    }

    public void clearCategories() {
        adapter.setCategories(new ArrayList<CategoryObject>());
    }

    /**
     * Toggles selection from code. Unlike a tap, this does not call the selection listener.
     * position must be a valid index.
     */
    public void selectCategory(int position) {
        adapter.toggleSelection(position);
    }
}
