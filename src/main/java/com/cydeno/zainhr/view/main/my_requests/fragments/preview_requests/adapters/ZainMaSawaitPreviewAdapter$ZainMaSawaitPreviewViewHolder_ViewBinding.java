/*
 * Binds the six label and value TextViews of a ZainMaSawaitPreviewViewHolder to the views in its
 * row layout, and clears them again on unbind. ButterKnife.bind(this, itemView) in the holder's
 * constructor finds this class by its name, so these fields are set before the rest of that
 * constructor runs.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ZainMaSawaitPreviewAdapter$ZainMaSawaitPreviewViewHolder_ViewBinding implements Unbinder {
  private ZainMaSawaitPreviewAdapter.ZainMaSawaitPreviewViewHolder target;

  /**
   * Each id is looked up under source. findRequiredViewAsType throws an IllegalStateException
   * quoting the given field description when the id is missing or the view is not a TextView, so a
   * layout without one of these views fails while the holder is being built.
   */
  public ZainMaSawaitPreviewAdapter$ZainMaSawaitPreviewViewHolder_ViewBinding(
      ZainMaSawaitPreviewAdapter.ZainMaSawaitPreviewViewHolder target, View source) {
    this.target = target;

    target.tvFullNameName = Utils.findRequiredViewAsType(source, R.id.tvFullNameName, "field 'tvFullNameName'", TextView.class);
    target.tvFullNameValue = Utils.findRequiredViewAsType(source, R.id.tvFullNameValue, "field 'tvFullNameValue'", TextView.class);
    target.tvTypeOfAwardName = Utils.findRequiredViewAsType(source, R.id.tvTypeOfAwardName, "field 'tvTypeOfAwardName'", TextView.class);
    target.tvTypeOfAwardValue = Utils.findRequiredViewAsType(source, R.id.tvTypeOfAwardValue, "field 'tvTypeOfAwardValue'", TextView.class);
    target.tvAmountOfImpactName = Utils.findRequiredViewAsType(source, R.id.tvAmountOfImpactName, "field 'tvAmountOfImpactName'", TextView.class);
    target.tvAmountOfImpactValue = Utils.findRequiredViewAsType(source, R.id.tvAmountOfImpactValue, "field 'tvAmountOfImpactValue'", TextView.class);
  }

  /**
   * The first unbind nulls target, so a second call throws. Clearing target and then every field
   * drops the holder's references to the row's views.
   */
  @Override
  public void unbind() {
    ZainMaSawaitPreviewAdapter.ZainMaSawaitPreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullNameName = null;
    target.tvFullNameValue = null;
    target.tvTypeOfAwardName = null;
    target.tvTypeOfAwardValue = null;
    target.tvAmountOfImpactName = null;
    target.tvAmountOfImpactValue = null;
  }
}
