/*
 * Looks up the weather holder's views by id, stores them in its fields and routes taps on the
 * cancel icon to cancelWeatherClick. Other clicks are set by the holder, not here. unbind nulls
 * the fields and removes the cancel listener, and may run only once.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class WeatherViewHolder_ViewBinding implements Unbinder {
  private WeatherViewHolder target;

  private View cancelView;

  public WeatherViewHolder_ViewBinding(final WeatherViewHolder target, View source) {
    this.target = target;

    View view;
    // The cancel icon is found once as a plain View because it needs both a field and a debounced
    // click that calls the holder's method.
    view = Utils.findRequiredView(source, R.id.recycleWeather_cancel_ImageView, "field 'imgCancel' and method 'cancelWeatherClick'");
    target.imgCancel = Utils.castView(view, R.id.recycleWeather_cancel_ImageView, "field 'imgCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelWeatherClick();
      }
    });
    // These views are fields only and get no listener from this class; a missing id or wrong type
    // raises an error naming the field.
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.recycleWeather_Temperature_TextView, "field 'tvTemp'", TextView.class);
    target.tvCond = Utils.findRequiredViewAsType(source, R.id.recycleWeather_weather_condition_TextView, "field 'tvCond'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.recycleWeather_city_TextView, "field 'tvCity'", TextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.recycleWeather_weather_ImageView, "field 'ivWeatherIcon'", ImageView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.recycleWeather_settings_Button, "field 'settingsButton'", TextView.class);
    target.weatherConditionLinearLayout = Utils.findRequiredViewAsType(source, R.id.recycleWeather_weather_condition_linearLayout, "field 'weatherConditionLinearLayout'", LinearLayout.class);
    target.locationPermissionTextView = Utils.findRequiredViewAsType(source, R.id.recycleWeather_locationPermission_textView, "field 'locationPermissionTextView'", TextView.class);
    target.adminMessageTextView = Utils.findRequiredViewAsType(source, R.id.recycleWeather_adminMessage_textView, "field 'adminMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.tvTemp = null;
    target.tvCond = null;
    target.tvCity = null;
    target.ivWeatherIcon = null;
    target.settingsButton = null;
    target.weatherConditionLinearLayout = null;
    target.locationPermissionTextView = null;
    target.adminMessageTextView = null;

    // Only the cancel view had a listener set here, so it is the only one cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
