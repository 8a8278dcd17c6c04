/*
 * Wires ZainMaSawaitPreviewActivity's view fields to an inflated layout and clears them again. The
 * constructor finds each id inside the source view, including the person list and the cancel
 * button, and stores it, typed, in the matching field. unbind nulls the stored target and every
 * one of those fields, so the activity stops holding references to its views.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ZainMaSawaitPreviewActivity_ViewBinding implements Unbinder {
  private ZainMaSawaitPreviewActivity target;

  public ZainMaSawaitPreviewActivity_ViewBinding(ZainMaSawaitPreviewActivity target, View source) {
    // The target is kept so that unbind can reach the same activity later.
    this.target = target;

    // Each required lookup throws, naming the field from the quoted description, when the id is
    // absent or the view has another type.
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvCategoryOfZMSName = Utils.findRequiredViewAsType(source, R.id.tvCategoryOfZMSName, "field 'tvCategoryOfZMSName'", TextView.class);
    target.tvCategoryOfZMSValue = Utils.findRequiredViewAsType(source, R.id.tvCategoryOfZMSValue, "field 'tvCategoryOfZMSValue'", TextView.class);
    // rvPerson is looked up as a RecyclerView, so the layout's view with this id must be one.
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rvPerson, "field 'rvPerson'", RecyclerView.class);
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    ZainMaSawaitPreviewActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvCategoryOfZMSName = null;
    target.tvCategoryOfZMSValue = null;
    target.rvPerson = null;
    target.bttnCancelButton = null;
  }
}
