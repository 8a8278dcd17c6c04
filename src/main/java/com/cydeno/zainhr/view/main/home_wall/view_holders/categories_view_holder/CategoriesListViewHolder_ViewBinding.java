/*
 * Wires the two @BindView fields of CategoriesListViewHolder to views in the row, in ButterKnife's
 * generated-binding form. Construction looks up both views and fails if either is missing or has
 * the wrong type. unbind clears both fields and can be called only once.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CategoriesListViewHolder_ViewBinding implements Unbinder {
  private CategoriesListViewHolder target;

  public CategoriesListViewHolder_ViewBinding(CategoriesListViewHolder target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.recycleCategoriestListRow_Categories_RecycleView, "field 'rvCategories'", RecyclerView.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.llBackground, "field 'llBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoriesListViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.llBackground = null;
  }
}
