/*
 * Supplies RecyclerView rows for "what's new" entries held in the items list inherited from
 * BaseRecyclerView. Each row is inflated from whats_new_row and filled by casting the item at that
 * position to WhatsNewObj.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.objects.WhatsNewObj;
import com.zain.jo.ZConnect.R;

public class WhatsNewAdapter extends BaseRecyclerView {

    Context context;

    public WhatsNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new WhatsNewViewHolder(LayoutInflater.from(context).inflate(R.layout.whats_new_row, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WhatsNewViewHolder)holder).bind((WhatsNewObj) items.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the inherited items list.
        return items.size();
    }
}
