/*
 * Builds the hotel reservation form as a list of row objects shown by TravelAdapter. Taps and
 * picked dates come back through the ItemClickListener and DatePickListener callbacks, and the
 * form is submitted as a RequestObject. The row objects kept in fields are the same ones in the
 * adapter's list, so edits made by view holders, such as typed guest counts, are read back here
 * when the request button is tapped. On that tap the inputs are validated and the check-in date is
 * compared with the check-out date. Only then is the request sent, with a loading message shown
 * until the server answers.
 */
package com.cydeno.zainhr.view.travel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.DatePickListener;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.businessCard.CardItem;
import com.cydeno.zainhr.view.businessCard.CardSelection;
import com.cydeno.zainhr.view.loans.KeyValueEnum;
import com.cydeno.zainhr.view.loans.KeyValueItem;
import com.cydeno.zainhr.view.loans.NoteEnum;
import com.cydeno.zainhr.view.loans.SpacingItemDecoration;
import com.cydeno.zainhr.view.main.MainActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HotelReservationFragment extends BaseFragment implements ItemClickListener, DatePickListener {

    private RecyclerView recyclerView;
    private TravelAdapter adapter;
    private ArrayList<Object> items;
    /**
     * Stays null unless the arguments carry it; without it the request button does nothing.
     */
    private RequestTypeObject requestType;

    private KeyValueItem goingToItem;
    private DateFromToData datesItem;
    private PassengersData guestsItem;
    private KeyValueItem roomsItem;
    private CardItem noteItem;

    /**
     * Two helpers rather than one, so onDateSelected can tell by which dialog is open whether the
     * check-in or the check-out date was picked.
     */
    private DatePickerHelper departDatePicker;
    private DatePickerHelper returnDatePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_reservation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            requestType = getArguments().getParcelable(Constants.parcelableKey);

            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // Title and drawer change only when the host is a MainActivity; any other host
                // keeps its own.
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity) getActivity()).setDrawerEnabled(false);
            }

        }
        returnDatePicker = new DatePickerHelper(this);
        departDatePicker = new DatePickerHelper(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getDimension returns pixels as a float; the cast drops any fraction.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.margin10)));
        // buildItems also fills the item fields, so it must run before any click or date callback
        // reads them.
        adapter = new TravelAdapter(getContext(), buildItems(), this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The add order is the on-screen order. Defaults of one adult, zero children, zero infants and
     * one room let a user pass the guest and room checks without typing.
     */
    private ArrayList<Object> buildItems() {
        items = new ArrayList<>();

        goingToItem = new KeyValueItem(KeyValueEnum.GOING_TO, R.string.going_to, R.string.hotel_name_destination_landmark);
        items.add(goingToItem);

        // Start and end dates stay null until picked, and validateInputs reports that.
        datesItem = new DateFromToData(DateFromToEnum.RESERVATION);
        datesItem.titleRes = R.string.reservation_date;
        datesItem.fromLabelRes = R.string.check_in;
        datesItem.toLabelRes = R.string.check_out;
        items.add(datesItem);

        guestsItem = new PassengersData();
        guestsItem.titleRes = R.string.guests;
        guestsItem.adults = "1";
        guestsItem.children = "0";
        guestsItem.infants = "0";
        items.add(guestsItem);

        roomsItem = new KeyValueItem(KeyValueEnum.ROOMS, R.string.rooms, R.string.rooms);
        roomsItem.value = "1";
        items.add(roomsItem);

        noteItem = new CardItem(NoteEnum.NOTE, R.string.note_optional, R.string.please_add_your_note);
        items.add(noteItem);

        // button item
        items.add(new CardSelection());

        return items;
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        // Rows are told apart by the id of the tapped view, not by position.
        switch (view.getId()) {
            case R.id.txt_departing:
                departDatePicker.showDialog(getContext());
                break;
            case R.id.txt_returning:
                returnDatePicker.showDialog(getContext());
                break;
            case R.id.btn_request:
                if (requestType == null)
                    return;

                if (validateInputs()) {

                    // The pattern also parses the unpadded dates built in onDateSelected, because
                    // SimpleDateFormat ignores the digit count when parsing numbers.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        // after is strict, so checking in and out on the same day passes; only a
                        // check-out earlier than the check-in stops here.
                        if (format.parse(datesItem.startDate).after(format.parse(datesItem.endDate))) {
                            showMessageWithFlag(getResources().getString(R.string.date_check_in_after_check_out), false);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    RequestObject request = new RequestObject();
                    request.setHotelName(goingToItem.value);
                    request.setCheckInDate(datesItem.startDate);
                    request.setCheckOutDate(datesItem.endDate);

                    // Empty counts are left unset on the request; the fields take digits only.
                    if (!guestsItem.adults.isEmpty())
                        request.setNumberOfAdults(Integer.parseInt(guestsItem.adults));

                    if (!guestsItem.children.isEmpty())
                        request.setNumberOfChildrens(Integer.parseInt(guestsItem.children));

                    if (!guestsItem.infants.isEmpty())
                        request.setNumberOfInfants(Integer.parseInt(guestsItem.infants));

                    // validateInputs has already made sure the room count is neither empty nor "0"
                    // before this parse runs.
                    request.setNumberRooms(Integer.parseInt(roomsItem.value));
                    request.setNotes(noteItem.note);
                    request.setRequestTypes(requestType);

                    // Loading is shown before the call and hidden in both callbacks.
                    showLoading(getString(R.string.general_Loading), true);
                    appManager.addRequest(request, new ResponseCallback() {
                        @Override
                        public void onSuccess(ServerResponse s) {
                            hideLoading();
                            openMainActivity();
                        }

                        @Override
                        public void onFailure(ServerResponse f) {
                            super.onFailure(f);
                            hideLoading();
                        }
                    });

                }
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown per
     * tap. For example, adults "", children "0" and infants "0" fail the guest check. Adults ""
     * with children "2" passes, and then no adult count is set.
     */
    private boolean validateInputs() {
        if (goingToItem.value.isEmpty()) {
            showMessageWithFlag(getResources().getString(R.string.empty_going_to), false);
            return false;
        } else if (datesItem.startDate == null) {
            showMessageWithFlag(getResources().getString(R.string.empty_check_in_date), false);
            return false;
        } else if (datesItem.endDate == null) {
            showMessageWithFlag(getResources().getString(R.string.empty_check_out_date), false);
            return false;
        } else if ((guestsItem.adults.isEmpty() || guestsItem.adults.equals("0")) &&
                (guestsItem.children.isEmpty() || guestsItem.children.equals("0")) &&
                (guestsItem.infants.isEmpty() || guestsItem.infants.equals("0"))) {
            showMessageWithFlag(getResources().getString(R.string.empty_gusts), false);
            return false;
        } else if (guestsItem.adults.equals("0") && guestsItem.children.equals("0") && guestsItem.infants.equals("0")) {
            showMessageWithFlag(getResources().getString(R.string.empty_gusts), false);
            return false;
        } else if (roomsItem.value.isEmpty() || roomsItem.value.equals("0")) {
            showMessageWithFlag(getResources().getString(R.string.empty_rooms), false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDateSelected(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added: monthOfYear 0 and dayOfMonth 5 give
        // "<year>-1-5", with no zero padding.
        String month = String.valueOf(monthOfYear + 1);
        String date = year + "-" + month + "-" + dayOfMonth;
        // the picker whose dialog is still open decides which date was picked
        if (departDatePicker.isShowing()) {
            datesItem.startDate = date;
            // notifyDataSetChanged rebinds every row, so the dates row shows the new text and the
            // other rows are reset from their item objects.
            adapter.notifyDataSetChanged();
        } else if (returnDatePicker.isShowing()) {
            // If neither dialog counts as showing, the picked date is not stored.
            datesItem.endDate = date;
            adapter.notifyDataSetChanged();
        }

    }

}
