/*
 * Binds ZGivingInternalCasesActivity's list field to the RecyclerView with id rvInternalCases in a
 * given root, and throws if that view is absent or of another type. unbind nulls the field and
 * throws if called a second time.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ZGivingInternalCasesActivity_ViewBinding implements Unbinder {
  private ZGivingInternalCasesActivity target;

  public ZGivingInternalCasesActivity_ViewBinding(ZGivingInternalCasesActivity target,
      View source) {
    this.target = target;

    target.rvInternalCases = Utils.findRequiredViewAsType(source, R.id.rvInternalCases, "field 'rvInternalCases'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZGivingInternalCasesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInternalCases = null;
  }
}
