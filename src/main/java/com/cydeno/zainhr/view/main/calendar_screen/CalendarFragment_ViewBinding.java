/*
 * Connects a CalendarFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches listeners that forward taps on the two arrows
 * to the fragment. unbind reverses all of this and may run only once, after which the fragment's
 * view fields are null.
 */
package com.cydeno.zainhr.view.main.calendar_screen;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.zain.jo.ZConnect.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the guard in unbind relies on that.
   */
  private CalendarFragment target;

  /**
   * Kept so that unbind can remove the listener from this same view.
   */
  private View viewLeftArrow;

  private View viewRightArrow;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.calendarFragment_calendar_Tablayout, "field 'mTabLayout'", TabLayout.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
    // Found first as a plain View because this one view needs both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvLeftArrow, "field 'tvLeftArrow' and method 'onLeftArrowClicked'");
    target.tvLeftArrow = Utils.castView(view, R.id.tvLeftArrow, "field 'tvLeftArrow'", ImageView.class);
    viewLeftArrow = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the next frame, so a
    // fast double tap calls onLeftArrowClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftArrowClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightArrow, "field 'tvRightArrow' and method 'onRightArrowClicked'");
    target.tvRightArrow = Utils.castView(view, R.id.tvRightArrow, "field 'tvRightArrow'", ImageView.class);
    viewRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightArrowClicked(v);
      }
    });
    target.rvEventsList = Utils.findRequiredViewAsType(source, R.id.rvEventsList, "field 'rvEventsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.monthPager = null;
    target.tvSelectedDate = null;
    target.tvLeftArrow = null;
    target.tvRightArrow = null;
    target.rvEventsList = null;

    // Removing the listeners stops the views from holding the anonymous classes, and through them
    // the fragment.
    viewLeftArrow.setOnClickListener(null);
    viewLeftArrow = null;
    viewRightArrow.setOnClickListener(null);
    viewRightArrow = null;
  }
}
