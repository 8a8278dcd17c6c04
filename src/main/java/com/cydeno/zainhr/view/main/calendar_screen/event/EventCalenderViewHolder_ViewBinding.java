/*
 * Connects an EventCalenderViewHolder to its layout. The constructor finds eight views by id,
 * stores them in the holder's fields, and wires the accept and ignore buttons to onAcceptClicked
 * and onIgnoreClicked. unbind clears the fields and detaches those two click listeners.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class EventCalenderViewHolder_ViewBinding implements Unbinder {
  private EventCalenderViewHolder target;

  /**
   * The two button views are kept here so unbind can remove their click listeners after the
   * holder's own fields are cleared.
   */
  private View acceptView;
  private View ignoreView;

  public EventCalenderViewHolder_ViewBinding(final EventCalenderViewHolder target, View source) {
    this.target = target;

    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvEventType'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tvEventTime, "field 'tvEventTime'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    View view;
    // The view is found untyped first because it serves both the field and the click listener;
    // castView then throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    acceptView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its pending re-enable runs on
    // the main thread, so a rapid double tap normally reaches onAcceptClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIgnore, "field 'btnIgnore' and method 'onIgnoreClicked'");
    target.btnIgnore = Utils.castView(view, R.id.btnIgnore, "field 'btnIgnore'", Button.class);
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIgnoreClicked(v);
      }
    });
    target.llAcceptIgnore = Utils.findRequiredViewAsType(source, R.id.llAcceptReject, "field 'llAcceptIgnore'", LinearLayout.class);
    target.btnGoing = Utils.findRequiredViewAsType(source, R.id.btnGoing, "field 'btnGoing'", Button.class);
  }

  @Override
  public void unbind() {
    EventCalenderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventTitle = null;
    target.tvEventType = null;
    target.tvEventTime = null;
    target.tvEventLocation = null;
    target.btnAccept = null;
    target.btnIgnore = null;
    target.llAcceptIgnore = null;
    target.btnGoing = null;

    // Removing the listeners releases the anonymous listener objects that still hold the target.
    acceptView.setOnClickListener(null);
    acceptView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
  }
}
