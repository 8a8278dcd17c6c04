/*
 * Connects MedicalNetworkFilterActivity's four annotated view fields to the views in its layout
 * and clears them again. The constructor looks up each id under source and casts it; ButterKnife's
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in the
 * message. unbind may run once: it drops the target first, then nulls each field.
 */
package com.cydeno.zainhr.view.main.medical_network;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MedicalNetworkFilterActivity_ViewBinding implements Unbinder {
  private MedicalNetworkFilterActivity target;

  public MedicalNetworkFilterActivity_ViewBinding(MedicalNetworkFilterActivity target,
      View source) {
    this.target = target;

    target.spLocation = Utils.findRequiredViewAsType(source, R.id.spLocation, "field 'spLocation'", Spinner.class);
    target.spArea = Utils.findRequiredViewAsType(source, R.id.spArea, "field 'spArea'", Spinner.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalNetworkFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spLocation = null;
    target.spArea = null;
    target.tvDone = null;
    target.tvClear = null;
  }
}
