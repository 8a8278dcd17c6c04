/*
 * Connects MyRequestsFragment to its inflated view. The constructor looks up each required view in
 * source, casts it, and stores it in the fragment's fields. It also routes clicks on the three
 * radio buttons to OnClickViews through a debouncing listener. The radio button views are kept so
 * that unbind can remove those listeners. unbind nulls every field it set, and a second call
 * throws IllegalStateException.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.parent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MyRequestsFragment_ViewBinding implements Unbinder
{
  /**
   * Becomes null in unbind, which marks the bindings as already cleared.
   */
  private MyRequestsFragment target;

  /**
   * This field and the two that follow are kept only so unbind can detach the click listeners it
   * installed.
   */
  private View sentRadioButtonView;

  private View receivedRadioButtonView;

  private View historyRadioButtonView;

  public MyRequestsFragment_ViewBinding(final MyRequestsFragment target, View source) {
    this.target = target;

    View view;
    target.listLinearLayout = Utils.findRequiredViewAsType(source, R.id.myRequestsFrag_list_linearLayout_ID, "field 'listLinearLayout'", LinearLayout.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.myRequestsFrag_segmentedGroup_ID, "field 'mSegmentedGroup'", SegmentedGroup.class);
    // findRequiredView throws when the id is missing. The description string names both the field
    // and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.myRequestsFrag_sentRadioButton_ID, "field 'sentRadioButton' and method 'OnClickViews'");
    target.sentRadioButton = Utils.castView(view, R.id.myRequestsFrag_sentRadioButton_ID, "field 'sentRadioButton'", RadioButton.class);
    sentRadioButtonView = view;
    // The debouncing wrapper filters rapid repeated clicks before they reach OnClickViews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myRequestsFrag_receivedRadioButton_ID, "field 'receivedRadioButton' and method 'OnClickViews'");
    target.receivedRadioButton = Utils.castView(view, R.id.myRequestsFrag_receivedRadioButton_ID, "field 'receivedRadioButton'", RadioButton.class);
    receivedRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myRequestsFrag_historyRadioButton_ID, "field 'historyRadioButton' and method 'OnClickViews'");
    target.historyRadioButton = Utils.castView(view, R.id.myRequestsFrag_historyRadioButton_ID, "field 'historyRadioButton'", RadioButton.class);
    historyRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickViews(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyRequestsFragment target = this.target;
    // Guards against unbinding twice. The first call sets target to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLinearLayout = null;
    target.mSegmentedGroup = null;
    target.sentRadioButton = null;
    target.receivedRadioButton = null;
    target.historyRadioButton = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    sentRadioButtonView.setOnClickListener(null);
    sentRadioButtonView = null;
    receivedRadioButtonView.setOnClickListener(null);
    receivedRadioButtonView = null;
    historyRadioButtonView.setOnClickListener(null);
    historyRadioButtonView = null;
  }
}
