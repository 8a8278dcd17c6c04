/*
 * Base view holder that registers itself as the row's click and long-click listener and forwards
 * both to an ItemClickListener with the row's adapter position.
 */
package com.cydeno.zainhr.custome.recycler_components;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public abstract class ItemClickViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private final String tagName="RecyclerViewHolder";
    private ItemClickListener itemClickListener;
    public ItemClickViewHolder(View itemView,ItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener=itemClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.d(tagName,"Row clicked");
        // Skips the callback when no listener was given or the holder has no adapter position, for
        // example while its item is being removed.
        if(itemClickListener!=null && getAdapterPosition()!=RecyclerView.NO_POSITION){
            itemClickListener.onItemClick(v,getAdapterPosition());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        Log.d(tagName,"Row Long clicked");
        if(itemClickListener!=null && getAdapterPosition()!=RecyclerView.NO_POSITION){
            itemClickListener.onItemLongClick(v,getAdapterPosition());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
