/*
 * Holder for the load-more row, with a progress bar and a message view that requests the next page
 * when tapped.
 */
package com.cydeno.zainhr.custome.recycler_components;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zain.jo.ZConnect.R;

public class LoadMoreViewHolder extends ItemClickViewHolder<LoadMoreObj> implements View.OnClickListener {
    public TextView messageView;
    public ProgressBar progressBar;
    private ItemClickListener itemClickListener2;
    private LoadMoreAdapter.OnLoadMoreListener loadMoreListener;
    public LoadMoreViewHolder(View v, ItemClickListener itemClickListener, LoadMoreAdapter.OnLoadMoreListener loadMoreListener) {
        super(v,itemClickListener);
        this.itemClickListener2= itemClickListener;
        this.loadMoreListener=loadMoreListener;
        this.progressBar= (ProgressBar) v.findViewById(R.id.load_more_progress);
        this.messageView= (TextView) v.findViewById(R.id.load_more_msg);
        // The layout must contain a view with id load_more_msg, because its listener is set here
        // unconditionally.
        messageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.load_more_msg && loadMoreListener!=null){
            loadMoreListener.onLoadMore();
        }
    }
}
