/*
 * Connects SearchSectionViewHolder's view fields to the header layout. The constructor finds each
 * view by ID in the source view and stores it in the target holder, and unbind later nulls those
 * fields. Utils.findRequiredViewAsType fails when a view is missing or has another class, so the
 * layout must contain all five IDs with matching widget types.
 */
package com.cydeno.zainhr.view.main.medical_network.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class SearchSectionViewHolder_ViewBinding implements Unbinder {
  private SearchSectionViewHolder target;

  public SearchSectionViewHolder_ViewBinding(SearchSectionViewHolder target, View source) {
    this.target = target;

    target.tvSearchSection = Utils.findRequiredViewAsType(source, R.id.tvSearchSection, "field 'tvSearchSection'", TextView.class);
    target.tvSearchSectionNumberOfResults = Utils.findRequiredViewAsType(source, R.id.tvSearchSectionNumberOfResults, "field 'tvSearchSectionNumberOfResults'", TextView.class);
    target.ivSectionImage = Utils.findRequiredViewAsType(source, R.id.ivSectionImage, "field 'ivSectionImage'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llSectionHeader = Utils.findRequiredViewAsType(source, R.id.llSectionHeader, "field 'llSectionHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSectionViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views of its layout.
    target.tvSearchSection = null;
    target.tvSearchSectionNumberOfResults = null;
    target.ivSectionImage = null;
    target.ivArrow = null;
    target.llSectionHeader = null;
  }
}
