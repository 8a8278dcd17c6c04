/*
 * Connects AnnualLeavesActivity to its layout. The constructor looks up each view by id, stores
 * btnRequest, llDelegate and tvName on the activity, and routes clicks on btnRequest, llDelegate
 * and btnDelegate to the matching handler methods. unbind reverses this by nulling those fields
 * and removing the listeners, and the view references are kept here so unbind can reach them.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.annual_leaves;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class AnnualLeavesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AnnualLeavesActivity target;

    private View btnRequestView;
    private View llDelegateView;
    private View btnDelegateView;

    public AnnualLeavesActivity_ViewBinding(final AnnualLeavesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'btnRequestClickListener'");
        target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", Button.class);
        btnRequestView = view;
        // DebouncingOnClickListener drops a click that follows closely on another, so a fast
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnRequestClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.llDelegate, "field 'llDelegate' and method 'llDelegateClickListener'");
        target.llDelegate = Utils.castView(view, R.id.llDelegate, "field 'llDelegate'", LinearLayout.class);
        llDelegateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llDelegateClickListener();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_full_name, "field 'tvName'", TextView.class);
        // btnDelegate has no field on the activity, only a click handler, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.btnDelegate, "method 'btnDelegateClickListener'");
        btnDelegateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnDelegateClickListener();
            }
        });
    }

    @Override
    public void unbind() {
        AnnualLeavesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRequest = null;
        target.llDelegate = null;
        target.tvName = null;

        // Removing each listener drops its reference to the activity, since the listeners call
        // methods on target.
        btnRequestView.setOnClickListener(null);
        btnRequestView = null;
        llDelegateView.setOnClickListener(null);
        llDelegateView = null;
        btnDelegateView.setOnClickListener(null);
        btnDelegateView = null;
    }
}
