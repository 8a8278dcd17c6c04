/*
 * Assigns the right-menu row holder's icon and label views from each inflated row, and unbind
 * nulls both fields; both lookups are required, so a row layout missing either id throws when the
 * holder is created.
 */
package com.cydeno.zainhr.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class SideMenuRightAdapter$SideMenuRightViewHolder_ViewBinding implements Unbinder {
  private SideMenuRightAdapter.SideMenuRightViewHolder target;

  public SideMenuRightAdapter$SideMenuRightViewHolder_ViewBinding(
      SideMenuRightAdapter.SideMenuRightViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.rowSideMenuRight_imageView_ID, "field 'mImageView'", SimpleDraweeView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.rowSideMenuRight_textView_ID, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SideMenuRightAdapter.SideMenuRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
  }
}
