/*
 * Links MyBoardFragment's view fields to its layout and undoes the link. The constructor looks up
 * each view by id and assigns it to the fragment, throwing when a required view is missing or of
 * another type. The My ZMS row is the only view given a handler: its click calls myZmsClicked on
 * the fragment. unbind clears every field and that listener so nothing keeps the old views, and it
 * may run only once per binding.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zain.jo.ZConnect.R;

/**
 * ButterKnife binding for MyBoardFragment; assigns required views by id and wires the My ZMS row's click.
 */
public class MyBoardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MyBoardFragment target;

  /**
   * Kept only so unbind can remove the click listener from this row.
   */
  private View viewMyZms;

  public MyBoardFragment_ViewBinding(final MyBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given class.
    target.slMyBoard = Utils.findRequiredViewAsType(source, R.id.slMyBoard, "field 'slMyBoard'", SmartRefreshLayout.class);
    target.tvZmsPoints = Utils.findRequiredViewAsType(source, R.id.tvZmsPoints, "field 'tvZmsPoints'", CountAnimationTextView.class);
    target.tvLeaveHours = Utils.findRequiredViewAsType(source, R.id.tvLeaveHours, "field 'tvLeaveHours'", TextView.class);
    target.rvTimeOut = Utils.findRequiredViewAsType(source, R.id.rvTimeOut, "field 'rvTimeOut'", RecyclerView.class);
    target.rvAllowances = Utils.findRequiredViewAsType(source, R.id.rvAllowances, "field 'rvAllowances'", RecyclerView.class);
    // Found as a plain View first, so one lookup both fills llMyZMS and gets the click handler.
    view = Utils.findRequiredView(source, R.id.llMyZMS, "field 'llMyZMS' and method 'myZmsClicked'");
    target.llMyZMS = Utils.castView(view, R.id.llMyZMS, "field 'llMyZMS'", LinearLayout.class);
    viewMyZms = view;
    // DebouncingOnClickListener ignores clicks that arrive before the next frame, so a fast double
    // tap calls myZmsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myZmsClicked();
      }
    });
    target.mpcPreviousTwoYearLeaves = Utils.findRequiredViewAsType(source, R.id.mpcPreviousTwoYearLeaves, "field 'mpcPreviousTwoYearLeaves'", MagicProgressCircle.class);
    target.mpcPreviousYearLeaves = Utils.findRequiredViewAsType(source, R.id.mpcPreviousYearLeaves, "field 'mpcPreviousYearLeaves'", MagicProgressCircle.class);
    target.mpcCurrentYearLeaves = Utils.findRequiredViewAsType(source, R.id.mpcCurrentYearLeaves, "field 'mpcCurrentYearLeaves'", MagicProgressCircle.class);
    target.flMyBoard = Utils.findRequiredViewAsType(source, R.id.flMyBoard, "field 'flMyBoard'", FrameLayout.class);
    target.tvPreviousLeavesYear = Utils.findRequiredViewAsType(source, R.id.tvPreviousLeavesYear, "field 'tvPreviousLeavesYear'", TextView.class);
    target.tvPreviousLeavesTwoYears = Utils.findRequiredViewAsType(source, R.id.tvPreviousLeavesTwoYears, "field 'tvPreviousLeavesTwoYears'", TextView.class);
    target.tvCurrentYearLeavesMPC = Utils.findRequiredViewAsType(source, R.id.tvCurrentYearLeavesMPC, "field 'tvCurrentYearLeavesMPC'", TextView.class);
    target.tvCurrentYearLeaves = Utils.findRequiredViewAsType(source, R.id.tvCurrentYearLeaves, "field 'tvCurrentYearLeaves'", TextView.class);
    target.tvPreviousLeavesDate = Utils.findRequiredViewAsType(source, R.id.tvPreviousLeavesDate, "field 'tvPreviousLeavesDate'", TextView.class);
    target.tvPreviousLeavesTwoDate = Utils.findRequiredViewAsType(source, R.id.tvPreviousLeavesTwoDate, "field 'tvPreviousLeavesTwoDate'", TextView.class);
    target.zmsPointsProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.zmsPointsProgressRelativeLayout, "field 'zmsPointsProgressRelativeLayout'", ProgressBar.class);
    target.tvCurrentYearDate = Utils.findRequiredViewAsType(source, R.id.tvCurrentYearDate, "field 'tvCurrentYearDate'", TextView.class);
    target.vacationProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.vacationProgressRelativeLayout, "field 'vacationProgressRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyBoardFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once; the rest of the method works on the local copy.
    this.target = null;

    // Nulling each field lets the fragment outlive its view without holding the old view tree.
    target.slMyBoard = null;
    target.tvZmsPoints = null;
    target.tvLeaveHours = null;
    target.rvTimeOut = null;
    target.rvAllowances = null;
    target.llMyZMS = null;
    target.mpcPreviousTwoYearLeaves = null;
    target.mpcPreviousYearLeaves = null;
    target.mpcCurrentYearLeaves = null;
    target.flMyBoard = null;
    target.tvPreviousLeavesYear = null;
    target.tvPreviousLeavesTwoYears = null;
    target.tvCurrentYearLeavesMPC = null;
    target.tvCurrentYearLeaves = null;
    target.tvPreviousLeavesDate = null;
    target.tvPreviousLeavesTwoDate = null;
    target.zmsPointsProgressRelativeLayout = null;
    target.tvCurrentYearDate = null;
    target.vacationProgressRelativeLayout = null;

    // The anonymous listener refers to target; removing it drops that link from the view.
    viewMyZms.setOnClickListener(null);
    viewMyZms = null;
  }
}
