/*
 * Builds a drop-down PopupWindow that lists PopupItems in a vertical RecyclerView and sends taps
 * to the given listener. Each create call inflates a new view and adapter over the same items
 * list. Callers therefore make a new window each time and show it themselves, for example with
 * showAsDropDown.
 */
package com.cydeno.zainhr.view.loans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class PopupListWindow {
    private ArrayList<PopupItem> items;
    private ItemClickListener listener;

    public PopupListWindow(ArrayList<PopupItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public PopupWindow create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // There is no parent yet, so the layout is inflated with a null root and the PopupWindow
        // sets its size instead: full width, with height wrapping the rows.
        View transferView = inflater.inflate(R.layout.popup_rv, null);
        PopupWindow popUp = new PopupWindow(transferView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = transferView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new PopupListAdapter(items,listener));
        // Focusable and outside-touchable, together with a transparent background, let a tap
        // outside the window or the back key close it, with no visible frame around the list.
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popUp;
    }
}
