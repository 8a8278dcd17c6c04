/*
 * Binds the preview activity's annotated fields to views in the given source hierarchy, casting
 * each one to its declared widget type. It wires the accept and reject buttons to the activity's
 * onAcceptRequest and onRejectRequest through debounced click listeners. unbind undoes this by
 * nulling every bound field and detaching both listeners, and it allows only one unbind per
 * binding.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class TimeOutPreviewActivity_ViewBinding implements Unbinder {
  private TimeOutPreviewActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View acceptButtonView;
  private View rejectButtonView;

  public TimeOutPreviewActivity_ViewBinding(final TimeOutPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes binding fail instead
    // of leaving a null field.
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvTimeOutTimeName = Utils.findRequiredViewAsType(source, R.id.tvTimeOutTimeName, "field 'tvTimeOutTimeName'", TextView.class);
    target.tvTimeOutTimeValue = Utils.findRequiredViewAsType(source, R.id.tvTimeOutTimeValue, "field 'tvTimeOutTimeValue'", TextView.class);
    target.tvTimeOutDateName = Utils.findRequiredViewAsType(source, R.id.tvTimeOutDateName, "field 'tvTimeOutDateName'", TextView.class);
    target.tvTimeOutDateValue = Utils.findRequiredViewAsType(source, R.id.tvTimeOutDateValue, "field 'tvTimeOutDateValue'", TextView.class);
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
    target.linearLayoutAcceptReject = Utils.findRequiredViewAsType(source, R.id.linearLayout_accept_reject_ID, "field 'linearLayoutAcceptReject'", LinearLayout.class);
    // The same view serves as the bound field and as the click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.bttnAcceptButton, "field 'bttnAcceptButton' and method 'onAcceptRequest'");
    target.bttnAcceptButton = Utils.castView(view, R.id.bttnAcceptButton, "field 'bttnAcceptButton'", Button.class);
    acceptButtonView = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not send two approve
    // or reject calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.bttnRejectButton, "field 'bttnRejectButton' and method 'onRejectRequest'");
    target.bttnRejectButton = Utils.castView(view, R.id.bttnRejectButton, "field 'bttnRejectButton'", Button.class);
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectRequest();
      }
    });
  }

  @Override
  public void unbind() {
    TimeOutPreviewActivity target = this.target;
    // A second unbind is rejected, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvTimeOutTimeName = null;
    target.tvTimeOutTimeValue = null;
    target.tvTimeOutDateName = null;
    target.tvTimeOutDateValue = null;
    target.bttnCancelButton = null;
    target.linearLayoutAcceptReject = null;
    target.bttnAcceptButton = null;
    target.bttnRejectButton = null;

    // Removing the listeners stops the buttons from keeping the anonymous listeners, and through
    // them the activity, reachable.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
  }
}
