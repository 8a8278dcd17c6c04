/*
 * Runs a search screen for either cities or employees, chosen by the type of parcelable in its
 * arguments: a CitySearchVo selects cities, a RewardItem selects employees. Typing three or more
 * characters, pressing the keyboard action or tapping the search icon sends the trimmed text to
 * the matching appManager call. Results replace the adapter's contents. Tapping a result returns
 * it to the calling activity with result code 1, in a Bundle under bundleKey, and finishes that
 * activity.
 */
package com.cydeno.zainhr.view.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.model.DetailItem;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.cydeno.zainhr.view.model.RewardItem;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSearchFragment extends BaseFragment implements View.OnClickListener, ItemClickListener {

    private EditText searchInput;
    private TextView noResultText, titleText;
    private ImageView searchButton, clearButton;
    private ProgressBar progressBar;

    private RecyclerView recyclerView;
    private TravelAdapter adapter;
    /**
     * At most one of these is set from the arguments; whichever is non-null decides the search
     * call and how onItemClick returns a result.
     */
    private CitySearchVo cityRequest;
    private RewardItem rewardItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_search,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noResultText = view.findViewById(R.id.txt_no_result);
        progressBar = view.findViewById(R.id.progress_bar);
        searchButton = view.findViewById(R.id.img_search);
        titleText = view.findViewById(R.id.txt_title);
        searchButton.setOnClickListener(this);
        clearButton = view.findViewById(R.id.img_cancel);
        clearButton.setOnClickListener(this);
        searchInput = view.findViewById(R.id.edt_search);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The title follows the request: flying from or flying to for cities, and employee full
        // name for the reward case.
        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            if (getArguments().getParcelable(Constants.parcelableKey) instanceof CitySearchVo) {
                cityRequest = getArguments().getParcelable(Constants.parcelableKey);
                if (cityRequest.flyingFrom)
                    titleText.setText(R.string.flying_from);
                else
                    titleText.setText(R.string.flying_to);
            } else if (getArguments().getParcelable(Constants.parcelableKey) instanceof RewardItem) {
                rewardItem = getArguments().getParcelable(Constants.parcelableKey);
                titleText.setText(R.string.employee_full_name);
            }
        }
        // Any editor action, whatever its id, clicks the search button; returning false leaves the
        // event unconsumed so the default handling still runs.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchButton.performClick();
                hideKeyboard(getContext(), v);
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Searches on every change once the raw text reaches three characters, but sends
                // the trimmed text and skips text made only of spaces; typing abc searches abc,
                // and a fourth letter searches again.
                if (charSequence.length() >= 3) {
                    if (searchInput.getText().toString().trim().isEmpty())
                        return;
                    if (cityRequest != null) {
                        searchCities(searchInput.getText().toString().trim());
                    } else if (rewardItem != null) {
                        searchEmployees(searchInput.getText().toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field empties the list, so no old results stay under a blank search
                // box.
                if (searchInput.getText().toString().trim().isEmpty()) {
                    if (adapter != null) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // The button stays dimmed and disabled until a success or failure callback below
                // restores it.
                searchButton.setEnabled(false);
                searchButton.setAlpha(.5f);
                hideKeyboard(getContext(), view);
                if (searchInput.getText().toString().trim().isEmpty())
                    return;
                if (cityRequest != null) {
                    searchCities(searchInput.getText().toString().trim());
                } else if (rewardItem != null) {
                    searchEmployees(searchInput.getText().toString().trim());
                }
                break;
            case R.id.img_cancel:
                // The clear icon does nothing on a blank field; otherwise it hides the no-result
                // text, empties the list and clears the input, which also fires the
                // afterTextChanged reset.
                if (searchInput.getText().toString().trim().isEmpty())
                    return;
                noResultText.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                searchInput.getText().clear();
                break;
        }
    }

    /**
     * Shows the progress bar, then on success restores the button and puts the returned list into
     * the adapter, creating the adapter on the first result and reusing it afterwards. An empty
     * list shows the no-result text. A detached fragment skips the whole update.
     */
    private void searchCities(String filter) {
        progressBar.setVisibility(View.VISIBLE);
        appManager.getCities(filter, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse result) {
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                searchButton.setEnabled(true);
                searchButton.setAlpha(1);
                // The data is cast to a raw ArrayList; onItemClick later reads each row back as a
                // CitySearchVo.
                List cities = (ArrayList) result.getData();
                noResultText.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
                if (adapter == null) {
                    adapter = new TravelAdapter(getContext(), cities, EmployeeSearchFragment.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.clear();
                    adapter.addAll(cities);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ServerResponse result) {
                super.onFailure(result);
                progressBar.setVisibility(View.GONE);
                searchButton.setEnabled(true);
                searchButton.setAlpha(1);
            }
        });
    }

    /**
     * Same flow as searchCities, but the users sit inside a DetailItem; a null item or users list
     * keeps the current results and no-result text, after the progress bar and button are
     * restored.
     */
    private void searchEmployees(String filter) {
        progressBar.setVisibility(View.VISIBLE);
        appManager.searchUsersForZmsPoints(filter, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse result) {
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                searchButton.setEnabled(true);
                searchButton.setAlpha(1);
                DetailItem item = (DetailItem) result.getData();
                if (item == null || item.users == null)
                    return;
                // The users are copied into an Object list so the adapter takes them the same way
                // it takes cities.
                ArrayList<Object> list = new ArrayList<>();
                noResultText.setVisibility(item.users.isEmpty() ? View.VISIBLE : View.GONE);
                list.addAll(item.users);
                if (adapter == null) {
                    adapter = new TravelAdapter(getContext(), list, EmployeeSearchFragment.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.clear();
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ServerResponse result) {
                super.onFailure(result);
                progressBar.setVisibility(View.GONE);
                searchButton.setEnabled(true);
                searchButton.setAlpha(1);
            }
        });
    }

    /**
     * A city tap reads the row back from the adapter by position and stamps it with the request's
     * flyingFrom and flyingTo flags, so the caller knows which end it fills. An employee tap uses
     * the clicked object instead, links it to the RewardItem and returns that RewardItem.
     */
    @Override
    public void onItemClick(View view, int position, Object object) {

        if (view.getId() == R.id.txt_city) {
            Bundle bundle = new Bundle();
            CitySearchVo city = (CitySearchVo) adapter.getItem(position);
            city.flyingFrom = cityRequest.flyingFrom;
            city.flyingTo = cityRequest.flyingTo;
            bundle.putParcelable(Constants.parcelableKey, city);
            Intent intent = new Intent();
            intent.putExtra(Constants.bundleKey, bundle);
            getActivity().setResult(1, intent);
            getActivity().finish();
        } else if (view.getId() == R.id.txt_name) {
            Bundle bundle = new Bundle();
            EmployeeProfile item = (EmployeeProfile) object;
            // The employee's idEmployee takes the reward item's id before the employee is attached
            // as its user.
            item.idEmployee = rewardItem.id;
            rewardItem.user = item;
            bundle.putParcelable(Constants.parcelableKey, rewardItem);
            Intent intent = new Intent();
            intent.putExtra(Constants.bundleKey, bundle);
            getActivity().setResult(1, intent);
            getActivity().finish();
        }
    }
}
