/*
 * Builds the forecast screen from two intent extras. A LatLng supplies the toolbar title, and a
 * WeatherObject supplies the list: each of its three days adds a day row and then a night row to a
 * vertical LinearLayout. Missing days or times are skipped, so the list holds zero to six rows.
 * With no WeatherObject extra, only the toolbar is shown.
 */
package com.cydeno.zainhr.view.weather_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.WeatherDay;
import com.cydeno.zainhr.objects.WeatherDayTime;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.google.android.gms.maps.model.LatLng;
import com.zain.jo.ZConnect.R;

/**
 * The three-day forecast ("weatherObject") for the place ("latLng") the home wall's card shows.
 */
public class WeatherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_forecast);
        LatLng latLng = getIntent().getParcelableExtra("latLng");
        // Without coordinates the title is an empty string and no place lookup is made.
        String place = latLng != null ? AppUtils.getLocationName(latLng.latitude, latLng.longitude, this) : "";
        setupToolbar(R.id.toolbar, R.id.toolbar_text, place, true, null);
        // The toolbar is set up before this check, so the screen keeps its title even when the
        // forecast extra is missing.
        WeatherObject weather = (WeatherObject) getIntent().getSerializableExtra("weatherObject");
        if (weather == null) return;
        LinearLayout days = findViewById(R.id.weather_days);
        // This order fixes the rows: the first day's day and night, then the second day's, then
        // the third day's.
        WeatherDay[] forecast = {weather.getFirstDay(), weather.getSecondDay(), weather.getThirdDay()};
        for (WeatherDay day : forecast) {
            if (day == null) continue;
            addRow(days, day.getDay());
            addRow(days, day.getNight());
        }
    }

    private void addRow(LinearLayout days, WeatherDayTime time) {
        if (time == null) return;
        // Inflating against the list with attachToRoot false gives the row the list's layout
        // params; addView below attaches it exactly once.
        View row = LayoutInflater.from(this).inflate(R.layout.row_weather_forecast, days, false);
        ((TextView) row.findViewById(R.id.weather_row_temperature)).setText(getString(R.string.weather_degrees, time.getRealFeel()));
        ((TextView) row.findViewById(R.id.weather_row_condition)).setText(time.getStatusEn());
        ImageDisplayHelper.getInstance(this).displayImage(time.getIcon(), (ImageView) row.findViewById(R.id.weather_row_icon));
        days.addView(row);
    }
}
