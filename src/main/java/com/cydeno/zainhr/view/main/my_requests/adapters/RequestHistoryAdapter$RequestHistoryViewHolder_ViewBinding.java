/*
 * Looks up the four views of a request-history row by resource id and stores them in the holder's
 * fields. unbind nulls those fields and the holder reference, so it may run only once and throws
 * on a second call.
 */
package com.cydeno.zainhr.view.main.my_requests.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestHistoryAdapter$RequestHistoryViewHolder_ViewBinding implements Unbinder {
    private RequestHistoryAdapter.RequestHistoryViewHolder target;

    public RequestHistoryAdapter$RequestHistoryViewHolder_ViewBinding(RequestHistoryAdapter.RequestHistoryViewHolder target, View source) {
        this.target = target;

        // ButterKnife's lookup throws when the id is missing from the row or the view is not of
        // the asked type. The quoted text names the field in that error.
        target.requestType = Utils.findRequiredViewAsType(source, R.id.requestHistoryAdapter_requestType_textView_ID, "field 'requestType'", TextView.class);
        target.requestDate = Utils.findRequiredViewAsType(source, R.id.requestHistoryAdapter_date_textView_ID, "field 'requestDate'", TextView.class);
        target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", TextView.class);
        target.ivEmployeeImage = Utils.findRequiredViewAsType(source, R.id.ivEmployeeImage, "field 'ivEmployeeImage'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        RequestHistoryAdapter.RequestHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestType = null;
        target.requestDate = null;
        target.tvEmployeeName = null;
        target.ivEmployeeImage = null;
    }
}
