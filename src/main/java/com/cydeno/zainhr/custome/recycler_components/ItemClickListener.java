/*
 * Callback for row taps: onItemClick must be implemented, and long clicks do nothing by default.
 */
package com.cydeno.zainhr.custome.recycler_components;

import android.view.View;

public abstract class ItemClickListener {
    public abstract void onItemClick(View view, int position);
    public void onItemLongClick(View view, int position){
    }
}
