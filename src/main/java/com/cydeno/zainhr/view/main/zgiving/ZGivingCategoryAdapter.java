/*
 * Lists ZGivingCategoryObj entries, inflating zgiving_category_row for each and letting
 * CategoryViewHolder bind the category at its position. This adapter takes its list at
 * construction.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.view.main.zgiving.objects.ZGivingCategoryObj;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class ZGivingCategoryAdapter extends BaseRecyclerView<ZGivingCategoryObj, RecyclerView.ViewHolder> {

    private Context context;

    public ZGivingCategoryAdapter(Context context, ArrayList<ZGivingCategoryObj> objs) {
        // Keeps the caller's list by reference without copying it, so later changes to that list
        // show here once the adapter is notified. A null list would make getItemCount throw.
        this.items = objs;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.zgiving_category_row, viewGroup, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder zgivingViewHolder = (CategoryViewHolder) holder;
        zgivingViewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
