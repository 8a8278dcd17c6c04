/*
 * Shows medical search results as one flat RecyclerView list built on BaseRecyclerView, whose
 * items list supplies the rows. Each item's getType picks the row kind. Type 0, or a null item,
 * gives a section-header row that is never bound. Any other type gives a SectionResultViewHolder,
 * which is handed this adapter so it can register its swipe layout with mItemManger.
 */
package com.cydeno.zainhr.view.main.medical_network.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.objects.MedicalSearchResultObject;
import com.cydeno.zainhr.view.main.medical_network.MessageDisplay;
import com.cydeno.zainhr.view.main.medical_network.holders.SearchSectionViewHolder;
import com.cydeno.zainhr.view.main.medical_network.holders.SectionResultViewHolder;
import com.zain.jo.ZConnect.R;

public class MedicalSearchRecyclerAdapter extends BaseRecyclerView<MedicalSearchResultObject, RecyclerView.ViewHolder> {

    /**
     * Never assigned in this class, so whoever creates the adapter must set it before rows are
     * created, because every LayoutInflater.from call here takes it.
     */
    Context context;

    @Override
    public int getItemViewType(int position) {
        int vt = 0;
        // A null item maps to view type 0, the header layout.
        if (items.get(position) != null) {
            vt = items.get(position).getType();
        }

        return vt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if ( viewType == 0 ) {
            View searchSectionView = LayoutInflater.from(context).inflate(R.layout.row_medical_search_item, parent , false);
            // The no-op MessageDisplay is never reached: the holder only attaches its click
            // listener in bindSection, which this adapter does not call.
            holder = new SearchSectionViewHolder(searchSectionView, new MessageDisplay() {
                @Override
                public void onSectionToggled(int section, boolean expanded) {
                }
            });

        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.row_medical_section_result_item, parent, false);
            // Passing this adapter lets the holder register its SwipeLayout with this adapter's
            // mItemManger on each bind.
            holder = new SectionResultViewHolder(v, context, this);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ( holder instanceof SearchSectionViewHolder ) {
            // section headers are not bound in this list
        } else if ( holder instanceof SectionResultViewHolder ) {
                SectionResultViewHolder sectionResultViewHolder = (SectionResultViewHolder) holder;
                sectionResultViewHolder.bind(items.get(position));
        }
    }


    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutId(int position) {
        // Every row reports the same ID, that of the SwipeLayout inside the result row layout.
        return R.id.rowMedicalSection_SwipeLayout_ID;
    }
}
