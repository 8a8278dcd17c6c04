/*
 * Feeds list rows from an item list that starts empty, inflating the template row layout for each
 * holder. Clicks go to the listener given at construction. The raw adapter callbacks delegate to
 * typed helpers through a cast, which holds because createItemHolder only returns RowViewHolder, a
 * TemplateViewHolder subclass.
 */
package com.cydeno.zainhr.template.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class RecyclerTemplateAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private Context context;
    private OnCardClickListener listener;

    private ImageDisplayHelper manager;

    /**
     * Starts empty in the constructor, so getItemCount reports zero until items are added.
     */
    private ArrayList<RecyclerItem> items;

    public RecyclerTemplateAdapter(Context context, OnCardClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        manager = ImageDisplayHelper.getInstance(context);
    }

    public TemplateViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's parameters apply.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_template, parent, false);
        return new RowViewHolder(itemView);
    }

    public void bindItem(TemplateViewHolder holder, final int position) {
        // RecyclerView keeps position below getItemCount; any other index throws
        // IndexOutOfBoundsException.
        final RecyclerItem currentItem = items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // Passes on the raw clicked view; the listener works out which row it belongs to.
        listener.onCardClicked(view);
    }

    public interface OnCardClickListener {
        void onCardClicked(View view);
    }

    public class RowViewHolder extends TemplateViewHolder {
        public RowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner, non-static classes, so every holder keeps a reference to its adapter.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TemplateViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TemplateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
