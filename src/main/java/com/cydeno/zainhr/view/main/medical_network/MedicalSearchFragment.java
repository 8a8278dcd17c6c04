/*
 * Searches the medical network and shows the results grouped by category in a list with section
 * headers. onCreateView reads the saved city, area and user ids from prefs, sets up the list and
 * search field, and runs a first search with an empty query. Pressing Done on the keyboard reruns
 * the search with the typed text and the current cityId and areaId. The filter menu item opens
 * MedicalNetworkFilterActivity for a result, and onActivityResult stores the returned ids in those
 * same fields, so a new filter takes effect at the next search. Each successful response is turned
 * into sections by buildSections and replaces the adapter's content.
 */
package com.cydeno.zainhr.view.main.medical_network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.SearchSeacions;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.medical_network.adapters.MedicalSearchAdapter;
import com.cydeno.zainhr.view.main.medical_network.models.MedicalSearchSection;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.StickyHeaderLayoutManager;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class MedicalSearchFragment extends BaseFragment implements View.OnClickListener, ItemClickListener2 {

    @BindView(R.id.etMedicalSearch)
    EditText etMedicalSearch;
    @BindView(R.id.rvMedicalNetworkResult)
    RecyclerView rvMedicalNetworkResult;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.llGetWell)
    LinearLayout llGetWell;


    MedicalSearchAdapter resultAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Request code matched in onActivityResult to recognise replies from the filter screen.
     */
    int requestCode = 9090;
    /**
     * Filter ids; 0 means no city or no area, matching the filter screen's defaults.
     */
    int cityId = 0, areaId = 0;

    String userName;
    int userId;

    Handler handler;
    double latitude, longitude;
    /**
     * Set only when the host context implements MedicalSearchListener, otherwise null; cleared
     * again on detach.
     */
    private MedicalSearchListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called for this fragment and the filter item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both ids are read; when only a city is returned, no area filters the search.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Only the fields change here; no search runs, so the list keeps its old results until
            // the next search is submitted.
            areaId = data.getIntExtra(Constants.areaIdKey, 0);
            cityId = data.getIntExtra(Constants.cityIdKey, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_search, container, false);
        ButterKnife.bind(this, view);
        handler = new Handler();


        // Starts from the filter last saved by the filter screen's Done or Clear, so the first
        // search is already filtered.
        cityId = prefs.getInt(Constants.cityIdKey, 0);
        areaId = prefs.getInt(Constants.areaIdKey, 0);

        // The user id is stored as a string; Integer.parseInt throws NumberFormatException if it
        // is not a plain integer.
        userId = Integer.parseInt(prefs.getString("uid", "0"));

        setupResults();
        setupSearchView();
        loadUserName();

        // First load: page 0, empty query and coordinates 0; no loading indicator is shown for it,
        // though the callback still calls hideLoading.
        performSearch(0, userId, cityId, areaId, "", 0, 0);


        return view;
    }

    private void loadUserName() {
        userName = prefs.getString("login_username", "");
    }

    private void setupSearchView() {

        etMedicalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is shown on tap and hidden again after a search is submitted.
                etMedicalSearch.setCursorVisible(true);
            }
        });

        etMedicalSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action searches; returning false leaves the event unconsumed so
                // the default editor handling still runs.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    showLoading(getString(R.string.general_Loading), true);
                    // cityId and areaId are read at the moment of the action, so ids stored by
                    // onActivityResult are used here.
                    performSearch(0, userId, cityId, areaId, etMedicalSearch.getText().toString(), latitude, longitude);
                    etMedicalSearch.setCursorVisible(false);
                }
                return false;
            }
        });

        etMedicalSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });


    }

    private void setupResults() {
        resultAdapter = new MedicalSearchAdapter(getContext(), this);
        layoutManager = new StickyHeaderLayoutManager();
        rvMedicalNetworkResult.setLayoutManager(layoutManager);
        rvMedicalNetworkResult.setAdapter(resultAdapter);
    }

    /**
     * Turns the response into list sections in a fixed order: Hospitals, Doctors, Pharmacies,
     * Laboratories, Clinics, Physical Therapy, Radiology Centers, Centers, Companies. A null
     * category is skipped, but an empty non-null list still adds a section with no results.
     * Example: if only hospitals and pharmacies are non-null, the result is two sections,
     * Hospitals then Pharmacies.
     */
    private ArrayList<MedicalSearchSection> buildSections(SearchSeacions searchSections) {
        ArrayList<MedicalSearchSection> sections = new ArrayList<>();

        if (searchSections.getHopitals() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Hospitals";
            medicalSection.results.addAll(searchSections.getHopitals());
            sections.add(medicalSection);
        }
        if (searchSections.getDoctors() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Doctors";
            medicalSection.results.addAll(searchSections.getDoctors());
            sections.add(medicalSection);
        }

        if (searchSections.getPharmacies() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Pharmacies";
            medicalSection.results.addAll(searchSections.getPharmacies());
            sections.add(medicalSection);
        }
        if (searchSections.getLaboratories() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Laboratories";
            medicalSection.results.addAll(searchSections.getLaboratories());
            sections.add(medicalSection);
        }
        if (searchSections.getClinics() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Clinics";
            medicalSection.results.addAll(searchSections.getClinics());
            sections.add(medicalSection);
        }
        if (searchSections.getPhysicalTherapy() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Physical Therapy";
            medicalSection.results.addAll(searchSections.getPhysicalTherapy());
            sections.add(medicalSection);
        }
        if (searchSections.getRadiologyCenters() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Radiology Centers";
            medicalSection.results.addAll(searchSections.getRadiologyCenters());
            sections.add(medicalSection);
        }
        if (searchSections.getCenters() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Centers";
            medicalSection.results.addAll(searchSections.getCenters());
            sections.add(medicalSection);
        }
        if (searchSections.getCompanies() != null) {
            MedicalSearchSection medicalSection = new MedicalSearchSection();
            medicalSection.title = "Companies";
            medicalSection.results.addAll(searchSections.getCompanies());
            sections.add(medicalSection);
        }

        return sections;
    }


    /**
     * Sends the search through appManager and updates the list from the callback; pageNo is passed
     * on as given, and every call in this class uses 0.
     */
    private void performSearch(int pageNo, int userId, int cityId, int areaId, String queryKey, double latitude, double longitude) {
        appManager.searchMedicalNetwork(pageNo, userId, cityId, areaId, queryKey, latitude, longitude, new ResponseCallback() {


            @Override
            public void onSuccess(ServerResponse serverResponse) {
                SearchSeacions searchSeacions = (SearchSeacions) serverResponse.getData();
                hideLoading();
                // A null payload leaves the current sections and the get-well view as they were.
                if (searchSeacions != null) {
                    // Clearing first makes each response replace the list rather than add to it.
                    resultAdapter.clearSections();
                    resultAdapter.addSections(buildSections(searchSeacions));
                    // The get-well view is hidden once any non-null result arrives, even if it
                    // yields no sections.
                    llGetWell.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ServerResponse serverResponse) {
                super.onFailure(serverResponse);
                // Loading is hidden on failure as well, so the indicator shown for a search does
                // not stay up after an error.
                hideLoading();
            }
        });
    }

    @Override
    public void onStop() {
        // A null token removes every pending callback and message on this handler, so none runs
        // after the fragment stops.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MedicalSearchListener) {
            listener = (MedicalSearchListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_medical_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_medical_filter) {
            Intent intent = new Intent(getContext(), MedicalNetworkFilterActivity.class);
            // The reply arrives in onActivityResult with this same request code.
            startActivityForResult(intent, requestCode);
        }
        // super is called even after the filter item is handled, so the method returns whatever
        // the base class returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int item) {
        // Only taps on the direction view react; any other view passed in does nothing.
        if (view.getId() == R.id.flDirection) {
            showDialog("Coming Soon !", "", getString(R.string.general_OK)
            );
        }
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Marker a host activity implements to be kept in listener; it declares no methods.
     */
    public interface MedicalSearchListener {


    }
}
