/*
 * Binds a sent-request row. It finds the type and date text, the status, cancel and centre panels,
 * the status icon and text, the swipe layout and an outer container, then sends taps on the three
 * panels to the holder's onClick. The clicked views are kept so unbind can detach their listeners.
 * unbind also nulls every holder field and the target, so it may run only once.
 */
package com.cydeno.zainhr.view.main.my_requests.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.zain.jo.ZConnect.R;

public class RequestSentAdapter$RequestSentViewHolder_ViewBinding implements Unbinder {
    private RequestSentAdapter.RequestSentViewHolder target;

    /**
     * These are held only so unbind can remove their listeners.
     */
    private View statusView;
    private View cancelView;
    private View centerView;

    public RequestSentAdapter$RequestSentViewHolder_ViewBinding(final RequestSentAdapter.RequestSentViewHolder target, View source) {
        this.target = target;

        View view;
        target.requestType = Utils.findRequiredViewAsType(source, R.id.requestSentAdapter_requestType_textView_ID, "field 'requestType'", TextView.class);
        target.requestDate = Utils.findRequiredViewAsType(source, R.id.requestSentAdapter_date_textView_ID, "field 'requestDate'", TextView.class);
        // The view is looked up untyped and then cast. A wrong view type then reports the field
        // name, and the same view object also receives the click listener.
        view = Utils.findRequiredView(source, R.id.requestSentAdapter_status_frameLayout_ID, "field 'statusLinearLayout' and method 'onClick'");
        target.statusLinearLayout = Utils.castView(view, R.id.requestSentAdapter_status_frameLayout_ID, "field 'statusLinearLayout'", LinearLayout.class);
        statusView = view;
        // The click is debounced, so a second tap arriving before the main thread has handled the
        // first is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.requestSentAdapter_cancel_frameLayout_ID, "field 'cancelLinearLayout' and method 'onClick'");
        target.cancelLinearLayout = Utils.castView(view, R.id.requestSentAdapter_cancel_frameLayout_ID, "field 'cancelLinearLayout'", LinearLayout.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Unlike the received-request binding, the centre panel here is also stored as a holder
        // field.
        view = Utils.findRequiredView(source, R.id.requestSentAdapter_center_frameLayout_ID, "field 'centerLinearLayout' and method 'onClick'");
        target.centerLinearLayout = Utils.castView(view, R.id.requestSentAdapter_center_frameLayout_ID, "field 'centerLinearLayout'", LinearLayout.class);
        centerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views are only read, so they get a typed lookup and no listener.
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.rowRequestSent_SwipeLayout_ID, "field 'swipeLayout'", SwipeLayout.class);
        target.sentRequestLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_sent_request, "field 'sentRequestLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RequestSentAdapter.RequestSentViewHolder target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestType = null;
        target.requestDate = null;
        target.statusLinearLayout = null;
        target.cancelLinearLayout = null;
        target.centerLinearLayout = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.swipeLayout = null;
        target.sentRequestLinearLayout = null;

        // The stored views still reference the row views, so their listeners are removed even
        // though the holder fields are already null.
        statusView.setOnClickListener(null);
        statusView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        centerView.setOnClickListener(null);
        centerView = null;
    }
}
