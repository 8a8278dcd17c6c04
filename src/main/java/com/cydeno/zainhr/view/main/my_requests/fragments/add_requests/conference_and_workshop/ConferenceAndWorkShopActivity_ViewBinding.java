/*
 * Links ConferenceAndWorkShopActivity to its layout by storing btnRequest on the activity and
 * sending its clicks, debounced, to btnRequestClickListener. unbind clears the field and the
 * listener, and a second call throws IllegalStateException.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.conference_and_workshop;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ConferenceAndWorkShopActivity_ViewBinding implements Unbinder {
    private ConferenceAndWorkShopActivity target;

    private View btnRequestView;

    public ConferenceAndWorkShopActivity_ViewBinding(final ConferenceAndWorkShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'btnRequestClickListener'");
        target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", Button.class);
        btnRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnRequestClickListener();
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceAndWorkShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRequest = null;

        // Removing the listener drops its reference to the activity, which it captured to call
        // btnRequestClickListener.
        btnRequestView.setOnClickListener(null);
        btnRequestView = null;
    }
}
