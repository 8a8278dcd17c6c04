/*
 * Connects MedicalSearchFragment's four annotated fields to views inside the inflated fragment
 * layout, and releases them again. The constructor takes the fragment and its root view, finds
 * each id under that view and casts it to the field's type; ButterKnife's findRequiredViewAsType
 * throws when a view is missing or of another type. unbind is allowed once: a second call throws
 * IllegalStateException because target is nulled before the fields are cleared.
 */
package com.cydeno.zainhr.view.main.medical_network;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MedicalSearchFragment_ViewBinding implements Unbinder {
  private MedicalSearchFragment target;

  public MedicalSearchFragment_ViewBinding(MedicalSearchFragment target, View source) {
    this.target = target;

    target.etMedicalSearch = Utils.findRequiredViewAsType(source, R.id.etMedicalSearch, "field 'etMedicalSearch'", EditText.class);
    target.rvMedicalNetworkResult = Utils.findRequiredViewAsType(source, R.id.rvMedicalNetworkResult, "field 'rvMedicalNetworkResult'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.llGetWell = Utils.findRequiredViewAsType(source, R.id.llGetWell, "field 'llGetWell'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMedicalSearch = null;
    target.rvMedicalNetworkResult = null;
    target.tvUserName = null;
    target.llGetWell = null;
  }
}
