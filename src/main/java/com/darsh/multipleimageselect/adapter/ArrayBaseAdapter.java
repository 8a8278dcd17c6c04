/*
 * Shared base for the picker's grid adapters: it holds the item list, a LayoutInflater and a
 * square column width. Each item's position serves as its id. release() drops the list and
 * context, after which the adapter must not be used, since getCount would then throw.
 */
package com.darsh.multipleimageselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ArrayBaseAdapter<T>
extends BaseAdapter {

    protected Context context;

    protected ArrayList<T> items;
    protected int columnWidth;

    protected LayoutInflater inflater;


    public ArrayBaseAdapter(Context context, ArrayList<T> items) {

        this.items = items;
        this.context = context;

        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public T getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }


    public void release() {

        items = null;
        context = null;
    }
}
