/*
 * Connects AnnualLeavesPreviewActivity's annotated fields to views inside a source view, attaches
 * the accept and reject click handlers, and undoes all of it in unbind. The constructor assigns
 * the text views, the cancel button and the accept/reject container directly on the target. It
 * keeps the two button views so their listeners can be removed later. The cancel button only gets
 * its field here; its listener is set by the activity.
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

public class AnnualLeavesPreviewActivity_ViewBinding implements Unbinder {
  private AnnualLeavesPreviewActivity target;

  /**
   * Kept only so unbind can detach the accept button's click listener.
   */
  private View viewAcceptButton;

  private View viewRejectButton;

  /**
   * Each lookup fails with an exception naming the field when the id is absent from source or the
   * view has another type. The layout must therefore contain every id used here.
   */
  public AnnualLeavesPreviewActivity_ViewBinding(final AnnualLeavesPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvLeaveDateName = Utils.findRequiredViewAsType(source, R.id.tvLeaveDateName, "field 'tvLeaveDateName'", TextView.class);
    target.tvLeaveDateValue = Utils.findRequiredViewAsType(source, R.id.tvLeaveDateValue, "field 'tvLeaveDateValue'", TextView.class);
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
    target.linearLayoutAcceptReject = Utils.findRequiredViewAsType(source, R.id.linearLayout_accept_reject_ID, "field 'linearLayoutAcceptReject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bttnAcceptButton, "field 'bttnAcceptButton' and method 'onAcceptRequest'");
    target.bttnAcceptButton = Utils.castView(view, R.id.bttnAcceptButton, "field 'bttnAcceptButton'", Button.class);
    viewAcceptButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in a quick burst, so a rapid double tap
    // reaches onAcceptRequest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.bttnRejectButton, "field 'bttnRejectButton' and method 'onRejectRequest'");
    target.bttnRejectButton = Utils.castView(view, R.id.bttnRejectButton, "field 'bttnRejectButton'", Button.class);
    viewRejectButton = view;
    // Wired the same way as accept, routing debounced clicks to onRejectRequest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRejectRequest();
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws IllegalStateException. Then every bound
   * field is nulled and both click listeners are removed, so the views no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    AnnualLeavesPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvLeaveDateName = null;
    target.tvLeaveDateValue = null;
    target.bttnCancelButton = null;
    target.linearLayoutAcceptReject = null;
    target.bttnAcceptButton = null;
    target.bttnRejectButton = null;

    viewAcceptButton.setOnClickListener(null);
    viewAcceptButton = null;
    viewRejectButton.setOnClickListener(null);
    viewRejectButton = null;
  }
}
