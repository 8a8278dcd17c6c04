/*
 * Lets the user pick a city and then an area for the medical network, saves the choice in prefs
 * and returns it to the caller as a result Intent. onCreate wires both spinners and reads the
 * saved ids, then loadCities fills the city spinner; choosing a real city calls loadAreas, which
 * refills the area spinner. Each spinner's list ends with a hint entry, so a position equal to the
 * data list's size means nothing is chosen. selectedCity and selectedArea are set by the spinner
 * listeners and cleared by loadAreas, and onClick uses them to decide which ids are saved and
 * returned.
 */
package com.cydeno.zainhr.view.main.medical_network;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.custome.views.SpinnerItemAdapter;
import com.cydeno.zainhr.objects.MedicalNetworkArieas;
import com.cydeno.zainhr.objects.MedicalNetworkCities;
import com.cydeno.zainhr.util.Constants;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalNetworkFilterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.spLocation)
    Spinner spLocation;
    @BindView(R.id.spArea)
    Spinner spArea;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.tvClear)
    TextView tvClear;

    /**
     * Server lists whose indexes match the spinner positions, because names are appended in the
     * same order with the hint after them.
     */
    private ArrayList<MedicalNetworkCities>cities;
    private ArrayList<MedicalNetworkArieas> areas;

    /**
     * Current choices; they stay null until a real spinner entry is picked, and selectedArea is
     * reset each time areas reload.
     */
    MedicalNetworkCities selectedCity;
    MedicalNetworkArieas selectedArea;

    SpinnerItemAdapter cityAdapter;
    SpinnerItemAdapter areaAdapter;

    /**
     * Last chosen positions; a value equal to the list size marks the hint entry.
     */
    int cityPosition=0;
    int areaPosition=0;
    /**
     * Ids saved in prefs by an earlier Done; 0 means none and is also the default when the key is
     * absent.
     */
    int savedCityId;
    int savedAreaId;

    List<String> cityNames=new ArrayList<>();
    List<String> areaNames=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_network_filter);
        ButterKnife.bind(this);
        spLocation.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Example: with 3 cities the names list holds 4 entries, so positions 0 to 2 are
                // cities and position 3 is the Select City hint.
                if (position < cities.size())
                {
                    cityPosition = position;
                    selectedCity=cities.get(position);
                    // Each real choice reloads areas for that city, which also clears selectedArea
                    // until the new list arrives.
                    loadAreas(selectedCity.getCityId());
                }
                // Set the hint text color gray
                else
                {
                    cityPosition = cities.size();
                    ((TextView) view).setTextColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        spArea.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same scheme as the city spinner: the last position is the Select Area hint and
                // leaves selectedArea as it was.
                if (position < areas.size())
                {
                    areaPosition = position;
                    selectedArea=areas.get(position);

                }
                // Set the hint text color gray
                else
                {
                    areaPosition = areas.size();
                    ((TextView) view).setTextColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }

        });

        // Read before loadCities so the city callback can preselect the saved city and the area
        // callback the saved area.
        savedCityId =prefs.getInt(Constants.cityIdKey, 0);
        savedAreaId=prefs.getInt(Constants.areaIdKey,0);
        loadCities();
        tvClear.setOnClickListener(this);
        tvDone.setOnClickListener(this);
    }

    /// Load cities
    private  void  loadCities ()
    {
        // cities is assigned inside this callback before the adapter is set, and the spinner
        // listener only fires once an adapter exists, so the listener never indexes cities before
        // it holds data.
        serverApi.getMedicalNetworkCities(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse serverResponse) {
                int index = 0;

                cities = (ArrayList<MedicalNetworkCities>) serverResponse.getData();
                for (MedicalNetworkCities loc : cities) {

                    cityNames.add(loc.getName());
                    // index keeps the position of the last city whose id equals the saved one; if
                    // none matches it stays 0.
                    if(loc.getCityId()==savedCityId)
                        index=cities.indexOf(loc)  ;
                }
                cityNames.add("Select City");
                cityAdapter = new SpinnerItemAdapter(context, R.layout.spinner_item, cityNames);
                spLocation.setAdapter(cityAdapter);
                // Example: a saved id matching the second city selects position 1, which triggers
                // loadAreas for it; with no saved id the hint is selected and no areas load. A
                // saved id that matches no city selects position 0, the first city.
                if(savedCityId!=0) spLocation.setSelection(index);
                else  spLocation.setSelection(cityNames.size() - 1);
            }
        });
    }

    /// Load areas based on the selected city
    private   void loadAreas(int LocationId)
    {
        // Cleared before the request, so a Done tap while areas are loading returns the city
        // alone.
        selectedArea=null;
        serverApi.getMedicalNetworkAreas(LocationId, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse serverResponse)
            {
                int index = 0;
                boolean contains=false;
                areas = (ArrayList<MedicalNetworkArieas>) serverResponse.getData();
                // Cleared so each city change rebuilds the area names from scratch.
                areaNames.clear();
                for (MedicalNetworkArieas area : areas)
                {
                    areaNames.add(area.getName());
                    // contains records whether the saved area belongs to this city, since index
                    // alone would be 0 both for a match in first place and for no match.
                    if(area.getAreaId()==savedAreaId)
                    {
                        index=areas.indexOf(area);
                        contains=true;

                    }
                }
                areaNames.add("Select Area");
                areaAdapter = new SpinnerItemAdapter(context,R.layout.spinner_item, areaNames);
                spArea.setAdapter(areaAdapter);
                // Otherwise the hint is shown and savedAreaId is zeroed, so a later city change
                // does not try to reselect an area from the previous city.
                if(savedAreaId!=0 && contains==true) spArea.setSelection(index);
                else
                {
                    spArea.setSelection(areaNames.size() - 1);
                    savedAreaId=0;
                    selectedArea=null;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Done returns the deepest level chosen: both ids, the city id alone with area 0 saved, or
        // a cancel when nothing is chosen.
        switch (v.getId())
        {
            case R.id.tvDone:
                if(selectedArea!=null){
                    prefs.saveInt(Constants.cityIdKey,selectedCity.getCityId());
                    prefs.saveInt(Constants.areaIdKey,selectedArea.getAreaId());
                    Intent intent = new Intent();

                    intent.putExtra(Constants.cityIdKey, selectedCity.getCityId());
                    intent.putExtra(Constants.areaIdKey, selectedArea.getAreaId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if(selectedCity != null)
                {
                    // City only: area 0 is saved, and the result carries no area extra, so a
                    // reader using getIntExtra with default 0 gets 0.
                    prefs.saveInt(Constants.cityIdKey, selectedCity.getCityId());
                    prefs.saveInt(Constants.areaIdKey, 0);
                    Intent intent = new Intent();
                    intent.putExtra(Constants.cityIdKey, selectedCity.getCityId());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                else
                {
                    // Nothing chosen: no prefs are written and the caller sees RESULT_CANCELED
                    // without data.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.tvClear:
                // Clear resets both saved ids to 0 and still returns RESULT_OK, so the caller
                // applies the empty filter.
                prefs.saveInt(Constants.cityIdKey,0);
                prefs.saveInt(Constants.areaIdKey,0);
                Intent intent=new Intent();
                intent.putExtra(Constants.cityIdKey,0);
                intent.putExtra(Constants.areaIdKey,0);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
