/*
 * Connects ZGivingGivingHistoryActivity's annotated fields to views in a given root and routes
 * taps on both radio buttons to its OnClickViews method. The constructor looks up each view by id
 * and throws if one is missing or of the wrong type. It keeps the clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields and listeners and may run only once.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ZGivingGivingHistoryActivity_ViewBinding implements Unbinder {
  private ZGivingGivingHistoryActivity target;

  private View viewSentRadioButton;

  private View viewHistoryRadioButton;

  public ZGivingGivingHistoryActivity_ViewBinding(final ZGivingGivingHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.listLinearLayout = Utils.findRequiredViewAsType(source, R.id.givingHistory_list_linearLayout_ID, "field 'listLinearLayout'", LinearLayout.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.givingHistory_segmentedGroup_ID, "field 'mSegmentedGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.givingHistory_sentRadioButton_ID, "field 'sentRadioButton' and method 'OnClickViews'");
    target.sentRadioButton = Utils.castView(view, R.id.givingHistory_sentRadioButton_ID, "field 'sentRadioButton'", RadioButton.class);
    // The raw view is kept so unbind can remove its click listener after the activity field has
    // been nulled.
    viewSentRadioButton = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched. It then forwards the tapped view to OnClickViews, which switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.givingHistory_historyRadioButton_ID, "field 'historyRadioButton' and method 'OnClickViews'");
    target.historyRadioButton = Utils.castView(view, R.id.givingHistory_historyRadioButton_ID, "field 'historyRadioButton'", RadioButton.class);
    viewHistoryRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZGivingGivingHistoryActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLinearLayout = null;
    target.mSegmentedGroup = null;
    target.sentRadioButton = null;
    target.historyRadioButton = null;

    viewSentRadioButton.setOnClickListener(null);
    viewSentRadioButton = null;
    viewHistoryRadioButton.setOnClickListener(null);
    viewHistoryRadioButton = null;
  }
}
