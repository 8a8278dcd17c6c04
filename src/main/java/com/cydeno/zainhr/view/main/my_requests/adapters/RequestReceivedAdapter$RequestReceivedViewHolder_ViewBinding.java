/*
 * Binds a received-request row. It looks up the text and image views, the accept and reject panels
 * and the swipe layout, then routes taps on the accept panel, the reject panel and a centre area
 * to the holder's OnViewClicked. The three clicked views are kept in fields so unbind can detach
 * their listeners after nulling the holder fields. After one unbind the target is gone, and
 * another call throws.
 */
package com.cydeno.zainhr.view.main.my_requests.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.zain.jo.ZConnect.R;

public class RequestReceivedAdapter$RequestReceivedViewHolder_ViewBinding implements Unbinder {
    private RequestReceivedAdapter.RequestReceivedViewHolder target;

    /**
     * These are kept only so unbind can remove the click listeners. The centre view has no holder
     * field of its own.
     */
    private View acceptView;
    private View rejectView;
    private View centerView;

    public RequestReceivedAdapter$RequestReceivedViewHolder_ViewBinding(final RequestReceivedAdapter.RequestReceivedViewHolder target, View source) {
        this.target = target;

        View view;
        target.requestTypeTextView = Utils.findRequiredViewAsType(source, R.id.requestReceivedAdapter_requestType_textView_ID, "field 'requestTypeTextView'", TextView.class);
        target.requestDateTextView = Utils.findRequiredViewAsType(source, R.id.requestReceivedAdapter_date_textView_ID, "field 'requestDateTextView'", TextView.class);
        target.employeeNameTextView = Utils.findRequiredViewAsType(source, R.id.requestReceivedAdapter_employeeName_textView_ID, "field 'employeeNameTextView'", TextView.class);
        target.requestImageView = Utils.findRequiredViewAsType(source, R.id.requestReceivedAdapter_request_imageView_ID, "field 'requestImageView'", ImageView.class);
        // A view that is both a field and a click target is found once untyped, then cast with a
        // separate check so a type error names the field.
        view = Utils.findRequiredView(source, R.id.requestReceivedAdapter_accept_frameLayout_ID, "field 'acceptFrameLayout' and method 'OnViewClicked'");
        target.acceptFrameLayout = Utils.castView(view, R.id.requestReceivedAdapter_accept_frameLayout_ID, "field 'acceptFrameLayout'", FrameLayout.class);
        acceptView = view;
        // ButterKnife's debouncing listener drops a second click that lands before the main thread
        // has moved on from the first. This keeps a double tap from firing the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.requestReceivedAdapter_reject_linearLayout_ID, "field 'rejectLinearLayout' and method 'OnViewClicked'");
        target.rejectLinearLayout = Utils.castView(view, R.id.requestReceivedAdapter_reject_linearLayout_ID, "field 'rejectLinearLayout'", LinearLayout.class);
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.rowRequestReceived_SwipeLayout_ID, "field 'swipeLayout'", SwipeLayout.class);
        // The centre area is needed only as a click target, so it is found but neither cast nor
        // stored on the holder.
        view = Utils.findRequiredView(source, R.id.requestReceivedAdapter_center_frameLayout_ID, "method 'OnViewClicked'");
        centerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });


    }

    @Override
    public void unbind() {
        RequestReceivedAdapter.RequestReceivedViewHolder target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestTypeTextView = null;
        target.requestDateTextView = null;
        target.employeeNameTextView = null;
        target.requestImageView = null;
        target.acceptFrameLayout = null;
        target.rejectLinearLayout = null;
        target.swipeLayout = null;

        // The stored views still point at the row views, so their listeners can be removed after
        // the holder fields are nulled.
        acceptView.setOnClickListener(null);
        acceptView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
        centerView.setOnClickListener(null);
        centerView = null;
    }
}
