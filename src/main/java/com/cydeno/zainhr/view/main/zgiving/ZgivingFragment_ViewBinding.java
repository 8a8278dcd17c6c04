/*
 * Connects ZgivingFragment's seven annotated fields to their views in the given root, matching
 * each by id and expected type. A missing or mistyped view throws during construction. No click
 * listeners are attached here, because the fragment sets its own. unbind nulls all seven fields
 * and throws if the bindings were already cleared.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZgivingFragment_ViewBinding implements Unbinder {
  private ZgivingFragment target;

  public ZgivingFragment_ViewBinding(ZgivingFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.llsuggestCase = Utils.findRequiredViewAsType(source, R.id.llsuggestCase, "field 'llsuggestCase'", LinearLayout.class);
    target.llGivingHistory = Utils.findRequiredViewAsType(source, R.id.llGivingHistory, "field 'llGivingHistory'", LinearLayout.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.ProfilePicture_ImageView, "field 'imgProfilePic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tvTotalPoint, "field 'tvTotalPoint'", TextView.class);
    target.tvTotalGiving = Utils.findRequiredViewAsType(source, R.id.tvTotalGiving, "field 'tvTotalGiving'", TextView.class);
  }

  @Override
  public void unbind() {
    ZgivingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rvCategory = null;
    target.llsuggestCase = null;
    target.llGivingHistory = null;
    target.imgProfilePic = null;
    target.tvUserName = null;
    target.tvTotalPoint = null;
    target.tvTotalGiving = null;
  }
}
