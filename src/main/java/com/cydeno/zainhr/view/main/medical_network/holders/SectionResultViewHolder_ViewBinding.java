/*
 * Connects SectionResultViewHolder's view fields to the result row layout. The constructor finds
 * each of the seven views by ID in the source view and assigns it to the holder, and unbind nulls
 * them again. findRequiredViewAsType fails on a missing ID or on a view of another class. The
 * layout must therefore hold a LinearLayout under flDirection, a FrameLayout under flCall and a
 * SwipeLayout under rowMedicalSection_SwipeLayout_ID.
 */
package com.cydeno.zainhr.view.main.medical_network.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SectionResultViewHolder_ViewBinding implements Unbinder {
  private SectionResultViewHolder target;

  public SectionResultViewHolder_ViewBinding(SectionResultViewHolder target, View source) {
    this.target = target;

    target.flDirection = Utils.findRequiredViewAsType(source, R.id.flDirection, "field 'flDirection'", LinearLayout.class);
    target.civResultImage = Utils.findRequiredViewAsType(source, R.id.civResultImage, "field 'civResultImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'tvSpecialty'", TextView.class);
    target.flCall = Utils.findRequiredViewAsType(source, R.id.flCall, "field 'flCall'", FrameLayout.class);
    // This is the same ID that MedicalSearchRecyclerAdapter.getSwipeLayoutId returns for every
    // row.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.rowMedicalSection_SwipeLayout_ID, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    SectionResultViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views of its row.
    target.flDirection = null;
    target.civResultImage = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvSpecialty = null;
    target.flCall = null;
    target.swipeLayout = null;
  }
}
