/*
 * Supplies category chips to a RecyclerView and keeps selection state in each CategoryObject's
 * clicked flag. Rows report taps back to this adapter through ItemClickListener2. onItemClick
 * flips the tapped item with toggleSelection, then sends every clicked category to the
 * PostClickListener. singleSelection switches toggleSelection between radio-like and independent
 * toggling, and each row also receives it to choose its unselected style.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter implements ItemClickListener2 {
    private PostClickListener selectionListener;
    private ArrayList<CategoryObject> categories = new ArrayList<>();
    Context context;
    boolean hasSelection = false;
    private boolean singleSelection;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public CategoryAdapter(PostClickListener selectionListener, ArrayList<CategoryObject> categories, Context context, boolean singleSelection) {
        this.selectionListener = selectionListener;
        // Keeps the caller's list instance, not a copy. Later setCategories calls fill this same
        // list.
        this.categories = categories;
        this.context = context;
        this.singleSelection = singleSelection;
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(context).inflate(R.layout.recycle_category_row, parent, false);
        // singleSelection is passed as the row's highlighted flag, which changes the row's
        // unselected colours.
        return new CategoryViewHolder(cellView, context, this, singleSelection);
    }

    public void bindCategory(CategoryViewHolder categoryViewHolder, int position) {
        CategoryObject categoryObject = categories.get(position);
        categoryViewHolder.bind(categoryObject);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setCategories(ArrayList<CategoryObject> categories) {
        // Calling clear and then addAll keeps the list instance the constructor received and
        // replaces its items with the given ones.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        toggleSelection(position);
        // Selected items are gathered after the toggle, in list order. In single-selection mode
        // the result holds at most one item if no more than one was clicked before. For example,
        // tapping index 2 while index 1 is selected yields only item 2.
        ArrayList<CategoryObject> tempSelection = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isClicked())
                tempSelection.add(categories.get(i));

        }
        selectionListener.onCategoriesSelected(tempSelection);

    }

    // In single-selection mode a new selection clears the previous one, and tapping the selected item clears it
    public void toggleSelection(int position) {
        // position must be within 0..size-1, or ArrayList.get throws.
        if (singleSelection) {
            // If several items are clicked, the loop keeps the last index it finds. Example: index
            // 1 is selected and the user taps 2, so 1 is cleared and redrawn and 2 is set. A
            // second tap on 2 matches previousPosition, so 2 is cleared and nothing stays
            // selected.
            int previousPosition = -1;
            for (int i = 0; i < categories.size(); i++) if (categories.get(i).isClicked()) previousPosition = i;
            if (previousPosition != -1 && previousPosition != position) {
                categories.get(previousPosition).setClicked(false);
                notifyItemChanged(previousPosition);
            }


            if (previousPosition != position) {
                categories.get(position).setClicked(true);
                notifyItemChanged(position);

            } else {
                categories.get(position).setClicked(false);
                notifyItemChanged(position);
            }
        } else {
            // Multi-selection flips only the tapped item and redraws that one row.
            if (categories.get(position).isClicked()) {
                categories.get(position).setClicked(false);
            } else {
                categories.get(position).setClicked(true);
            }
            notifyItemChanged(position);
        }
    }

}
