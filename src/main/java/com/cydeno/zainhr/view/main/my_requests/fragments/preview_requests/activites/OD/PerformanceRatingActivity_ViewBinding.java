/*
 * Connects PerformanceRatingActivity's view fields to the views of an inflated layout and clears
 * them again. The constructor looks up each id in the source view and assigns it, typed, to the
 * matching field. unbind later nulls the same fields and the stored target, so the activity no
 * longer holds its views.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class PerformanceRatingActivity_ViewBinding implements Unbinder {
  private PerformanceRatingActivity target;

  public PerformanceRatingActivity_ViewBinding(PerformanceRatingActivity target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field description in its message, if the id is missing or
    // the view has another type.
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    PerformanceRatingActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.bttnCancelButton = null;
  }
}
