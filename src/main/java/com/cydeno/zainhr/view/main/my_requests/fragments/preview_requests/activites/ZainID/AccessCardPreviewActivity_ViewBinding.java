/*
 * Connects each view field of AccessCardPreviewActivity to its view in the layout by id when
 * constructed, and clears those fields again in unbind so the activity no longer holds the views.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class AccessCardPreviewActivity_ViewBinding implements Unbinder {
  private AccessCardPreviewActivity target;

  /**
   * Each lookup needs the id to exist in source with the given view type; the quoted field name is
   * used in the error raised when it does not.
   */
  public AccessCardPreviewActivity_ViewBinding(AccessCardPreviewActivity target, View source) {
    this.target = target;

    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvFeesRequest = Utils.findRequiredViewAsType(source, R.id.tvFeesRequest, "field 'tvFeesRequest'", TextView.class);
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    AccessCardPreviewActivity target = this.target;
    // unbind may run only once: target is dropped before the fields are cleared, so a second call
    // fails here rather than clearing fields again. After it, all six view fields of the activity
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvFeesRequest = null;
    target.bttnCancelButton = null;
  }
}
