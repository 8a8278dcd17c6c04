/*
 * Binds the annotated view fields of HotelReservationPersonalPreviewActivity to views with
 * matching ids under a root view, and nulls them on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with the field's description if the id is missing or
 * the view type differs. unbind clears its target before nulling fields, so a second call throws
 * IllegalStateException.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class HotelReservationPersonalPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run.
   */
  private HotelReservationPersonalPreviewActivity target;

  /**
   * Every lookup runs eagerly here, so the activity's layout must already contain each listed id.
   */
  public HotelReservationPersonalPreviewActivity_ViewBinding(
      HotelReservationPersonalPreviewActivity target, View source) {
    this.target = target;

    // The quoted text identifies the field in the error when the lookup or the type check fails.
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvGoingToName = Utils.findRequiredViewAsType(source, R.id.tvGoingToName, "field 'tvGoingToName'", TextView.class);
    target.tvGoingToValue = Utils.findRequiredViewAsType(source, R.id.tvGoingToValue, "field 'tvGoingToValue'", TextView.class);
    target.tvCheckInName = Utils.findRequiredViewAsType(source, R.id.tvCheckInName, "field 'tvCheckInName'", TextView.class);
    target.tvCheckInValue = Utils.findRequiredViewAsType(source, R.id.tvCheckInValue, "field 'tvCheckInValue'", TextView.class);
    target.tvCheckOutName = Utils.findRequiredViewAsType(source, R.id.tvCheckOutName, "field 'tvCheckOutName'", TextView.class);
    target.tvCheckOutValue = Utils.findRequiredViewAsType(source, R.id.tvCheckOutValue, "field 'tvCheckOutValue'", TextView.class);
    target.tvGuestsName = Utils.findRequiredViewAsType(source, R.id.tvGuestsName, "field 'tvGuestsName'", TextView.class);
    target.tvGuestsValue = Utils.findRequiredViewAsType(source, R.id.tvGuestsValue, "field 'tvGuestsValue'", TextView.class);
    target.tvRoomsNumberName = Utils.findRequiredViewAsType(source, R.id.tvRoomsNumberName, "field 'tvRoomsNumberName'", TextView.class);
    target.tvRoomsNumberValue = Utils.findRequiredViewAsType(source, R.id.tvRoomsNumberValue, "field 'tvRoomsNumberValue'", TextView.class);
    // The cancel button is looked up as a Button, so a view of another type under this id fails
    // the binding.
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    HotelReservationPersonalPreviewActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views; activity code reading these fields
    // afterwards gets null.
    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvGoingToName = null;
    target.tvGoingToValue = null;
    target.tvCheckInName = null;
    target.tvCheckInValue = null;
    target.tvCheckOutName = null;
    target.tvCheckOutValue = null;
    target.tvGuestsName = null;
    target.tvGuestsValue = null;
    target.tvRoomsNumberName = null;
    target.tvRoomsNumberValue = null;
    target.bttnCancelButton = null;
  }
}
