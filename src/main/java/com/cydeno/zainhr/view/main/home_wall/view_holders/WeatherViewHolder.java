/*
 * Shows the weather card at the top of the home wall in one of four modes chosen from the post's
 * weather object. bind switches on that mode: applyVisibility shows the matching views, and the
 * Weather mode also fills temperature, condition, icon and city from the day or night forecast and
 * keeps the coordinates. Taps on the card open the weather screen only in Weather mode, the
 * settings button asks the listener for location settings, and the cancel icon asks it to remove
 * the row.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.WeatherListener;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.weather_screen.WeatherActivity;
import com.cydeno.zainhr.view.weather_screen.WeatherObject;
import com.google.android.gms.maps.model.LatLng;
import com.zain.jo.ZConnect.R;

public class WeatherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.recycleWeather_cancel_ImageView)
    ImageView imgCancel;

    @BindView(R.id.recycleWeather_Temperature_TextView)
    TextView tvTemp;

    @BindView(R.id.recycleWeather_weather_condition_TextView)
    TextView tvCond;

    @BindView(R.id.recycleWeather_city_TextView)
    TextView tvCity;

    @BindView(R.id.recycleWeather_weather_ImageView)
    ImageView ivWeatherIcon;

    @BindView(R.id.recycleWeather_settings_Button)
    TextView settingsButton;

    @BindView(R.id.recycleWeather_weather_condition_linearLayout)
    LinearLayout weatherConditionLinearLayout;

    @BindView(R.id.recycleWeather_locationPermission_textView)
    TextView locationPermissionTextView;

    @BindView(R.id.recycleWeather_adminMessage_textView)
    TextView adminMessageTextView;

    /**
     * weather, lat and lon are kept from bind so onClick can pass them to the weather screen;
     * onClick needs a prior bind or weather is null.
     */
    WeatherObject weather;
    double lat;
    double lon;
    private WeatherListener listener;
    private Context context;

    public WeatherViewHolder(View itemView, Context context, WeatherListener weatherListener) {
        super(itemView);
        this.listener = weatherListener;
        this.context = context;

        // Fields must be bound before setListeners, since settingsButton is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, itemView);
        setListeners(itemView);
    }

    private void setListeners(View itemView) {
        itemView.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    /**
     * The cancel icon's click is wired by the binding class, while the card and settings button
     * use onClick.
     */
    @OnClick(R.id.recycleWeather_cancel_ImageView)
    void cancelWeatherClick() {
        listener.removeItem(getAdapterPosition());
    }

    /**
     * One listener serves both the whole card and the settings button, told apart by view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.recycleWeather_settings_Button) {
            listener.onLocationSettingsRequested();
        } else {
            // Card taps in the Settings, EmptyWeather and AdminMessage modes do nothing; only
            // Weather mode starts the screen.
            if (weather.getWeatherCases().equals(WeatherCases.Weather)) {
                Context context = view.getContext();
                Intent intent = new Intent(context, WeatherActivity.class);
                LatLng latLng = new LatLng(lat, lon);
                intent.putExtra("weatherObject", weather);
                intent.putExtra("latLng", latLng);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Every mode calls applyVisibility first, so views from the previous mode of a recycled row
     * are hidden before new text is set.
     */
    public void bind(PostObject postItem) {
        Context context = itemView.getContext();
        weather = postItem.getWeatherObject();

        switch (weather.getWeatherCases()) {
            case Settings:
                applyVisibility(weather.getWeatherCases());
                break;
            case Weather:
                applyVisibility(weather.getWeatherCases());
                // lat and lon are only refreshed in Weather mode, which is also the only mode in
                // which onClick reads them.
                lat = postItem.getLat();
                lon = postItem.getLon();
                // The same first-day forecast is used in both branches; only the day or night part
                // differs, chosen by the current time.
                if (AppUtils.isNightTime()) {
                    tvTemp.setText(String.valueOf(weather.getFirstDay().getNight().getRealFeel()));
                    tvCond.setText(weather.getFirstDay().getNight().getStatusEn());
                    ImageDisplayHelper.getInstance(context).displayImage(weather.getFirstDay().getNight().getIcon(), ivWeatherIcon);
                    tvCity.setText(AppUtils.getLocationName(postItem.getLat(), postItem.getLon(), context));
                } else {
                    tvTemp.setText(String.valueOf(weather.getFirstDay().getDay().getRealFeel()));
                    tvCond.setText(weather.getFirstDay().getDay().getStatusEn());
                    ImageDisplayHelper.getInstance(context).displayImage(weather.getFirstDay().getDay().getIcon(), ivWeatherIcon);
                    tvCity.setText(AppUtils.getLocationName(postItem.getLat(), postItem.getLon(), context));
                }
                break;
            case EmptyWeather:
                applyVisibility(weather.getWeatherCases());
                break;
            case AdminMessage:
                applyVisibility(weather.getWeatherCases());
                adminMessageTextView.setText(AppUtils.removeSkinTone(postItem.getDescription()));
                break;
        }
    }

    /**
     * Settings hides unused views with GONE, while EmptyWeather and AdminMessage use INVISIBLE,
     * which keeps the space they take in the layout.
     */
    private void applyVisibility(WeatherCases cases) {
        switch (cases) {
            case Settings:
                weatherConditionLinearLayout.setVisibility(View.GONE);
                locationPermissionTextView.setVisibility(View.VISIBLE);
                settingsButton.setVisibility(View.VISIBLE);
                adminMessageTextView.setVisibility(View.GONE);
                ivWeatherIcon.setVisibility(View.GONE);
                break;
            case Weather:
                weatherConditionLinearLayout.setVisibility(View.VISIBLE);
                locationPermissionTextView.setVisibility(View.GONE);
                adminMessageTextView.setVisibility(View.GONE);
                settingsButton.setVisibility(View.GONE);
                ivWeatherIcon.setVisibility(View.VISIBLE);
                break;
            case EmptyWeather:
                weatherConditionLinearLayout.setVisibility(View.INVISIBLE);
                locationPermissionTextView.setVisibility(View.INVISIBLE);
                adminMessageTextView.setVisibility(View.GONE);
                settingsButton.setVisibility(View.INVISIBLE);
                ivWeatherIcon.setVisibility(View.INVISIBLE);
                break;
            case AdminMessage:
                weatherConditionLinearLayout.setVisibility(View.INVISIBLE);
                locationPermissionTextView.setVisibility(View.INVISIBLE);
                adminMessageTextView.setVisibility(View.VISIBLE);
                settingsButton.setVisibility(View.INVISIBLE);
                ivWeatherIcon.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Chosen by the weather object and switched on in bind, applyVisibility and onClick; a new
     * value would need a case in each of them.
     */
    public enum WeatherCases {
        Settings,
        Weather,
        EmptyWeather,
        AdminMessage
    }
}
