/*
 * Connects the preview activity's @BindView fields to views found by id in the inflated source
 * view, and clears them again on unbind. The constructor looks up each of the nine views with
 * Utils.findRequiredViewAsType, which fails using the given field description if a view is missing
 * or has the wrong type.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class SalaryLetterPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get set. It becomes null after unbind, which marks this binding as
   * cleared.
   */
  private SalaryLetterPreviewActivity target;

  public SalaryLetterPreviewActivity_ViewBinding(SalaryLetterPreviewActivity target,
      View source) {
    this.target = target;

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
    SalaryLetterPreviewActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not held after
    // unbind.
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
