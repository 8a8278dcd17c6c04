/*
 * Connects BankCommitmentPreviewActivity to its content view. The constructor finds nine required
 * views in source, checks each one's type, and assigns it to the matching activity field. No click
 * listeners are installed here; the activity wires the cancel button itself in setupListeners.
 * unbind nulls the same nine fields and can succeed only once.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class BankCommitmentPreviewActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private BankCommitmentPreviewActivity target;

  public BankCommitmentPreviewActivity_ViewBinding(BankCommitmentPreviewActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.tvToName, "field 'tvToName'", TextView.class);
    target.tvToValue = Utils.findRequiredViewAsType(source, R.id.tvToValue, "field 'tvToValue'", TextView.class);
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'tvLanguageName'", TextView.class);
    target.tvLanguageValue = Utils.findRequiredViewAsType(source, R.id.tvLanguageValue, "field 'tvLanguageValue'", TextView.class);
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    BankCommitmentPreviewActivity target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvToName = null;
    target.tvToValue = null;
    target.tvLanguageName = null;
    target.tvLanguageValue = null;
    target.bttnCancelButton = null;
  }
}
