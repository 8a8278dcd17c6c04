/*
 * Builds an airline ticket request form as one RecyclerView of model rows and sends the completed
 * request to the server. createItems keeps a field reference to each row model it adds, so clicks,
 * date picks, city results from another activity and popup choices write into those shared objects
 * and then refresh the adapter. City selection goes out through startActivityForResult with
 * request code 1 and comes back in onActivityResult. Class and airline options load asynchronously
 * in loadPreferences and feed the drop-down popups. Submitting runs validateInput, then a date
 * order check for return trips, then builds a RequestObject for appManager.addRequest.
 */
package com.cydeno.zainhr.view.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.DatePickListener;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.businessCard.CardItem;
import com.cydeno.zainhr.view.businessCard.CardSelection;
import com.cydeno.zainhr.view.loans.DropDownEnum;
import com.cydeno.zainhr.view.loans.DropDownItem;
import com.cydeno.zainhr.view.loans.NoteEnum;
import com.cydeno.zainhr.view.loans.PopupEnum;
import com.cydeno.zainhr.view.loans.PopupItem;
import com.cydeno.zainhr.view.loans.PopupListWindow;
import com.cydeno.zainhr.view.loans.SpacingItemDecoration;
import com.cydeno.zainhr.view.main.MainActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AirlineTicketFragment extends BaseFragment implements ItemClickListener, DatePickListener {

    private RecyclerView recyclerView;
    private TravelAdapter adapter;
    /**
     * The row list handed to the adapter, in screen order; the fields below point at the same row
     * objects, so changing a field's contents changes what the list shows after a notify.
     */
    private ArrayList<Object> items;
    private CityNameItem cityNames;
    private DateFromToData dates;
    private PassengersData passengers;
    private FlightTypeData flightType;
    private DropDownItem preferredClass;
    private DropDownItem preferredAirline;
    private CardItem note;
    /**
     * Last option tapped in a drop-down popup; its type decides whether it fills preferredClass or
     * preferredAirline.
     */
    private PopupItem selectedPopup;
    private RequestTypeObject requestType;
    private DatePickerHelper departureHelper, returnHelper;
    /**
     * Start empty and are filled only when loadPreferences succeeds, so a drop-down opened before
     * then shows no options.
     */
    private ArrayList<TicketClas> ticketClasses;
    private ArrayList<Airline> airlines;
    /**
     * The popup most recently created for a drop-down; the txt_popup case dismisses it before
     * applying the choice.
     */
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_air_line,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a request type in the arguments, requestType stays null and the submit case in
        // onItemClick does nothing.
        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            requestType = getArguments().getParcelable(Constants.parcelableKey);
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity) getActivity()).setDrawerEnabled(false);
            }
        }

        // The lists must exist before loadPreferences runs, because its success callback appends
        // to them.
        airlines = new ArrayList<>();
        ticketClasses = new ArrayList<>();
        loadPreferences();
        // Both helpers report to onDateSelected, and whichever one is showing decides the field that
        // gets the date.
        returnHelper = new DatePickerHelper(this);
        departureHelper = new DatePickerHelper(this);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The margin10 dimension is converted to whole pixels for the spacing between rows.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.margin10)));
        // createItems must run before any click can arrive, since every click handler reads the
        // row fields it assigns.
        adapter = new TravelAdapter(getContext(), createItems(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Creates the rows in screen order: cities, flight type, dates, passengers, class, airline,
     * note, then a CardSelection row kept in no field. Defaults are a return trip and one adult
     * with zero children and infants, so the passenger check passes unless the user clears or
     * zeroes the counts.
     */
    private ArrayList<Object> createItems() {
        items = new ArrayList<>();
        cityNames = new CityNameItem();
        items.add(cityNames);
        flightType = new FlightTypeData();
        flightType.returnTrip = true;
        items.add(flightType);
        dates = new DateFromToData(DateFromToEnum.AIRLINE);
        items.add(dates);
        passengers = new PassengersData();
        passengers.adults = "1";
        passengers.children = "0";
        passengers.infants = "0";
        passengers.titleRes = R.string.passengers;
        items.add(passengers);
        preferredClass = new DropDownItem(DropDownEnum.PREFERRED_CLASS, getResources().getString(R.string.preferred_class));
        items.add(preferredClass);
        preferredAirline = new DropDownItem(DropDownEnum.PREFERRED_AIR_LINE, getResources().getString(R.string.preferred_airline));
        items.add(preferredAirline);
        note = new CardItem(NoteEnum.NOTE, R.string.note_optional, R.string.please_add_your_note);
        items.add(note);

        CardSelection notes = new CardSelection();
        items.add(notes);
        return items;
    }

    /**
     * Single handler for every click the adapter and the popup report, dispatched on the clicked
     * view's id; object is the model bound to that view.
     */
    @Override
    public void onItemClick(View view, int position, Object object) {
        hideKeyboard(getActivity(), view);
        switch (view.getId()) {
            case R.id.btn_request:
                // validateInput shows its own message for the first missing field, so nothing else
                // is shown when it returns false.
                if (requestType != null && validateInput()) {
                    if (flightType.returnTrip) {
                        // Dates arrive from onDateSelected as year-month-day without zero padding, and
                        // lenient parsing still reads them. A same-day return passes, because only
                        // a departure strictly after the return is rejected.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // If either date string fails to parse, the stack trace is printed and
                            // the request still goes out.
                            if (format.parse(dates.startDate).after(format.parse(dates.endDate))) {
                                showShortMessage(getResources().getString(R.string.date_departing_after_returning));
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    RequestObject requestObject = new RequestObject();
                    requestObject.setFlyingFromcityInt(cityNames.fromId);
                    requestObject.setFlyingToCityInt(cityNames.toId);
                    // The chosen class and airline ids are cast to int for the request.
                    requestObject.setTicketClassId((int) preferredClass.id);
                    requestObject.setAirlineId((int) preferredAirline.id);
                    requestObject.setOneWayTicket(flightType.oneWay);
                    requestObject.setDepartureDate(dates.startDate);
                    // A return date is sent only for return trips, so a one-way request carries
                    // none even if endDate was set earlier.
                    if (flightType.returnTrip)
                        requestObject.setReturnDate(dates.endDate);
                    // Counts must be numeric or empty text here; an empty count is sent as none.
                    requestObject.setNumberOfAdults(passengers.adults.isEmpty() ? 0 : Integer.parseInt(passengers.adults));
                    requestObject.setNumberOfChildrens(passengers.children.isEmpty() ? 0 : Integer.parseInt(passengers.children));
                    requestObject.setNumberOfInfants(passengers.infants.isEmpty() ? 0 : Integer.parseInt(passengers.infants));
                    requestObject.setNotes(note.note);
                    requestObject.setRequestTypes(requestType);

                    // refreshActivityContent runs on both outcomes; only success then calls
                    // openMainActivity, so after a failure the form stays as it was filled in.
                    showMessage(getString(R.string.general_Loading), true);
                    appManager.addRequest(requestObject, new ResponseCallback() {
                        @Override
                        public void onSuccess(ServerResponse result) {
                            refreshActivityContent();
                            openMainActivity();
                        }

                        @Override
                        public void onFailure(ServerResponse result) {
                            super.onFailure(result);
                            refreshActivityContent();
                        }
                    });
                }
                break;
            case R.id.txt_city_from:
                // Opens CommonActivity hosting EmployeeSearchFragment with a CitySearchVo flagged
                // flyingFrom, nested in a Bundle under parcelableKey; the chosen city returns
                // through onActivityResult with request code 1.
                Intent city1Intent = new Intent(getContext(), CommonActivity.class);
                city1Intent.putExtra("FRAGMENT_NAME", EmployeeSearchFragment.class.getName());
                CitySearchVo city1 = new CitySearchVo();
                city1.flyingFrom = true;
                Bundle args1 = new Bundle();
                args1.putParcelable(Constants.parcelableKey, city1);
                city1Intent.putExtra(Constants.parcelableKey, args1);
                startActivityForResult(city1Intent, 1);
                break;
            case R.id.img_one_way:
            case R.id.txt_one_way:
                // Switching to one way only hides the return date field here; what the request
                // sends follows flightType.returnTrip and oneWay.
                dates.returnHidden = true;
                adapter.notifyDataSetChanged();
                break;
            case R.id.txt_city_to:
                // Same flow as the origin city, with flyingFrom false so the result fills the
                // destination.
                Intent city2Intent = new Intent(getContext(), CommonActivity.class);
                city2Intent.putExtra("FRAGMENT_NAME", EmployeeSearchFragment.class.getName());
                CitySearchVo city2 = new CitySearchVo();
                city2.flyingFrom = false;
                Bundle args2 = new Bundle();
                args2.putParcelable(Constants.parcelableKey, city2);
                city2Intent.putExtra(Constants.parcelableKey, args2);
                startActivityForResult(city2Intent, 1);
                break;
            case R.id.img_return:
            case R.id.txt_return:
                dates.returnHidden = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.txt_departing:
                // While this dialog is showing, onDateSelected writes the picked date into
                // startDate.
                departureHelper.showDialog(getContext());
                break;
            case R.id.txt_returning:
                returnHelper.showDialog(getContext());
                break;
            case R.id.txt_drop_down_value:
                hideKeyboard(getContext(), view);
                // object is the DropDownItem of the tapped row; its type picks which option list
                // backs the popup.
                DropDownItem item = (DropDownItem) object;
                if (item.type == DropDownEnum.PREFERRED_CLASS) {
                    if (ticketClasses == null) return;
                    popupWindow = new PopupListWindow(buildClassPopupItems(), this).create(getContext());
                    popupWindow.showAsDropDown(view);
                } else if (item.type == DropDownEnum.PREFERRED_AIR_LINE) {
                    if (airlines == null) return;
                    popupWindow = new PopupListWindow(buildAirlinePopupItems(), this).create(getContext());
                    popupWindow.showAsDropDown(view);
                }
                break;
            case R.id.txt_popup:
                // A popup option was tapped: the window closes first, then the option's label
                // becomes the row's shown value and its id is what the request sends.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
                selectedPopup = (PopupItem) object;
                if (selectedPopup.type == PopupEnum.PREFERRED_CLASS) {
                    preferredClass.value = selectedPopup.label;
                    preferredClass.id = selectedPopup.id;
                } else if (selectedPopup.type == PopupEnum.PREFERRED_AIRLINE) {
                    preferredAirline.value = selectedPopup.label;
                    preferredAirline.id = selectedPopup.id;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Checks the form top to bottom and stops at the first gap, showing its message and returning
     * false. Cities, dates, class and airline count as missing only when null, and the return date
     * is required only for return trips.
     */
    private boolean validateInput() {
        if (cityNames.fromName == null) {
            showShortMessage(getResources().getString(R.string.empty_flying_from));
            return false;
        }
        if (cityNames.toName == null) {
            showShortMessage(getResources().getString(R.string.empty_flying_to));
            return false;
        }
        if (dates.startDate == null) {
            showShortMessage(getResources().getString(R.string.empty_departure_date));
            return false;
        }
        if ((dates.endDate == null) && flightType.returnTrip) {
            showShortMessage(getResources().getString(R.string.empty_returning_date));
            return false;
        }
        // At least one count must be nonzero, with empty text counting as zero; for example adults
        // empty, children 0 and infants empty is rejected.
        if (((passengers.adults.isEmpty() || passengers.adults.equals("0"))
                && (passengers.children.isEmpty() || passengers.children.equals("0"))
                && (passengers.infants.isEmpty() || passengers.infants.equals("0")))) {
            showShortMessage(getResources().getString(R.string.empty_passengers));
            return false;
        }
        // Rejects the case where all three counts are exactly the text 0.
        if (((passengers.adults.equals("0")
                && passengers.children.equals("0")
                && passengers.infants.equals("0")))) {
            showShortMessage(getResources().getString(R.string.empty_passengers));
            return false;
        }

        // Class and airline must each hold a value.
        if (preferredClass.value == null) {
            showShortMessage(getResources().getString(R.string.empty_preferred_class));
            return false;
        }
        if (preferredAirline.value == null) {
            showShortMessage(getResources().getString(R.string.empty_preferred_airline));
            return false;
        }
        return true;
    }

    /**
     * DatePicker months start at 0, hence month + 1; year Y, month index 2, day 5 becomes Y-3-5,
     * with no zero padding.
     */
    @Override
    public void onDateSelected(DatePicker view, int year, int month, int dayOfMonth) {
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        // The date goes to whichever picker is currently showing
        if (departureHelper.isShowing()) {
            dates.startDate = date;
            adapter.notifyDataSetChanged();
        } else if (returnHelper.isShowing()) {
            dates.endDate = date;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the city picked in the search screen, which sends it in a Bundle under bundleKey.
     * Only the request code and a non-null intent are checked; the city's flyingFrom flag, copied
     * back from the request, decides which end of the trip it fills.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            Bundle bundle = data.getBundleExtra(Constants.bundleKey);
            CitySearchVo city = bundle.getParcelable(Constants.parcelableKey);
            if (city.flyingFrom) {
                cityNames.fromName = city.name;
                // citiesId is cast to int for the request fields.
                cityNames.fromId = (int) city.citiesId;
            } else {
                cityNames.toName = city.name;
                cityNames.toId = (int) city.citiesId;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches ticket classes and airlines in one call and appends both to the lists the popups
     * read. The result is ignored once the fragment is detached, and if either list is missing,
     * neither is added.
     */
    private void loadPreferences() {
        appManager.getPreferredTicketClass(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse result) {
                if (!isAdded())
                    return;
                PreferredClassAirline preferredClassAirline = (PreferredClassAirline) result.getData();
                PreferredTicketClassAndAirline item = preferredClassAirline.preferredTicketClassAndAirline;
                if (item == null || item.airline == null || item.ticketClass == null)
                    return;
                ticketClasses.addAll(item.ticketClass);
                airlines.addAll(item.airline);
            }

            @Override
            public void onFailure(ServerResponse result) {
                super.onFailure(result);
            }
        });
    }

    /**
     * Maps each ticket class to a popup option tagged PREFERRED_CLASS, with its name as label and
     * ticketId as id; the tag routes the pick back to preferredClass in onItemClick.
     */
    private ArrayList<PopupItem> buildClassPopupItems() {
        ArrayList<PopupItem> popupItems = new ArrayList<>();
        for (int i = 0; i < ticketClasses.size(); i++) {
            popupItems.add(new PopupItem(PopupEnum.PREFERRED_CLASS, ticketClasses.get(i).ticketName, ticketClasses.get(i).ticketId));
        }
        return popupItems;
    }

    /**
     * Maps each airline to a PREFERRED_AIRLINE option with its name and airlinesId, which
     * onItemClick copies into preferredAirline.
     */
    private ArrayList<PopupItem> buildAirlinePopupItems() {
        ArrayList<PopupItem> popupItems = new ArrayList<>();
        for (int i = 0; i < airlines.size(); i++) {
            popupItems.add(new PopupItem(PopupEnum.PREFERRED_AIRLINE, airlines.get(i).name, airlines.get(i).airlinesId));
        }
        return popupItems;
    }
}
