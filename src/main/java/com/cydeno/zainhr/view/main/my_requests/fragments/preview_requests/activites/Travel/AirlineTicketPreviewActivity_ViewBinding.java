/*
 * Binds each annotated view field of AirlineTicketPreviewActivity to the view with the matching id
 * under a given root view, and clears those fields again on unbind. The constructor looks up every
 * field at once through Utils.findRequiredViewAsType, which fails with the given field description
 * if the id is missing or the view has a different type. unbind works once: it drops its own
 * target reference first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class AirlineTicketPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It becomes null after unbind, which marks this binding
   * as cleared.
   */
  private AirlineTicketPreviewActivity target;

  /**
   * Takes the activity and the root of its content. Every lookup happens here, so each listed id
   * must exist in the layout that was set before binding.
   */
  public AirlineTicketPreviewActivity_ViewBinding(AirlineTicketPreviewActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id cannot be found or cast.
    target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
    target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
    target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
    target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
    target.tvFlyingFromName = Utils.findRequiredViewAsType(source, R.id.tvFlyingFromName, "field 'tvFlyingFromName'", TextView.class);
    target.tvFlyingFromValue = Utils.findRequiredViewAsType(source, R.id.tvFlyingFromValue, "field 'tvFlyingFromValue'", TextView.class);
    target.tvFlyingToName = Utils.findRequiredViewAsType(source, R.id.tvFlyingToName, "field 'tvFlyingToName'", TextView.class);
    target.tvFlyingToValue = Utils.findRequiredViewAsType(source, R.id.tvFlyingToValue, "field 'tvFlyingToValue'", TextView.class);
    target.tvFlightTypeName = Utils.findRequiredViewAsType(source, R.id.tvFlightTypeName, "field 'tvFlightTypeName'", TextView.class);
    target.tvFlightTypeValue = Utils.findRequiredViewAsType(source, R.id.tvFlightTypeValue, "field 'tvFlightTypeValue'", TextView.class);
    target.tvDepartingDateName = Utils.findRequiredViewAsType(source, R.id.tvDepartingDateName, "field 'tvDepartingDateName'", TextView.class);
    target.tvDepartingDateValue = Utils.findRequiredViewAsType(source, R.id.tvDepartingDateValue, "field 'tvDepartingDateValue'", TextView.class);
    target.tvReturningDateName = Utils.findRequiredViewAsType(source, R.id.tvReturningDateName, "field 'tvReturningDateName'", TextView.class);
    target.tvReturningDateValue = Utils.findRequiredViewAsType(source, R.id.tvReturningDateValue, "field 'tvReturningDateValue'", TextView.class);
    target.tvPassengersName = Utils.findRequiredViewAsType(source, R.id.tvPassengersName, "field 'tvPassengersName'", TextView.class);
    target.tvPassengersValue = Utils.findRequiredViewAsType(source, R.id.tvPassengersValue, "field 'tvPassengersValue'", TextView.class);
    target.tvPreferredClassName = Utils.findRequiredViewAsType(source, R.id.tvPreferredClassName, "field 'tvPreferredClassName'", TextView.class);
    target.tvPreferredClassValue = Utils.findRequiredViewAsType(source, R.id.tvPreferredClassValue, "field 'tvPreferredClassValue'", TextView.class);
    target.tvPreferredAirlineName = Utils.findRequiredViewAsType(source, R.id.tvPreferredAirlineName, "field 'tvPreferredAirlineName'", TextView.class);
    target.tvPreferredAirlineValue = Utils.findRequiredViewAsType(source, R.id.tvPreferredAirlineValue, "field 'tvPreferredAirlineValue'", TextView.class);
    // Button and LinearLayout fields use the same lookup with their own class, so each field's
    // type is checked on its own.
    target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
    target.airLineLinearLayout = Utils.findRequiredViewAsType(source, R.id.airLine_returning_linearLayout_ID, "field 'airLineLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AirlineTicketPreviewActivity target = this.target;
    // Reading into a local and clearing this.target first means any later call sees null and
    // throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; after this, any
    // activity code that reads these fields gets null.
    target.tvApplyingDateName = null;
    target.tvApplyingDateValue = null;
    target.tvRequestStatusName = null;
    target.tvRequestStatusValue = null;
    target.tvFlyingFromName = null;
    target.tvFlyingFromValue = null;
    target.tvFlyingToName = null;
    target.tvFlyingToValue = null;
    target.tvFlightTypeName = null;
    target.tvFlightTypeValue = null;
    target.tvDepartingDateName = null;
    target.tvDepartingDateValue = null;
    target.tvReturningDateName = null;
    target.tvReturningDateValue = null;
    target.tvPassengersName = null;
    target.tvPassengersValue = null;
    target.tvPreferredClassName = null;
    target.tvPreferredClassValue = null;
    target.tvPreferredAirlineName = null;
    target.tvPreferredAirlineValue = null;
    target.bttnCancelButton = null;
    target.airLineLinearLayout = null;
  }
}
