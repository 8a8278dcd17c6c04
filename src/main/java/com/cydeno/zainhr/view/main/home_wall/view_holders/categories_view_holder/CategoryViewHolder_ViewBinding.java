/*
 * Connects the tvCategory field of CategoryViewHolder to the row's TextView and sends taps on that
 * view to CategoryClick, in ButterKnife's generated-binding form. The view reference is kept so
 * unbind can remove the click listener. unbind also nulls the field and can be called only once.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  private View clickView;

  public CategoryViewHolder_ViewBinding(final CategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.recycle_categoryRow_TextView, "field 'tvCategory' and method 'CategoryClick'");
    target.tvCategory = Utils.castView(view, R.id.recycle_categoryRow_TextView, "field 'tvCategory'", TextView.class);
    clickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the main thread runs its
    // next posted task, so a rapid double tap calls CategoryClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CategoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
