/*
 * Shows a read-only preview of one hotel reservation request and lets the user cancel it while it
 * is still pending. The request comes from one of two places. If the launching Intent has a
 * "requestMasterId" extra, the request is fetched from the server. Otherwise the request object is
 * read directly from the extras. Both paths fill the labels through populateViews, which reads the
 * shared requestObject field. Every hotel field is read only after checking that the hotel
 * reservation part exists.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.RequestNoteViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.notification.NotificationType;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

/**
 * Activity screen for one hotel reservation request; it handles its own cancel button clicks
 * through onClick.
 */
public class HotelReservationPersonalPreviewActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.tvGoingToName)
    TextView tvGoingToName;
    @BindView(R.id.tvGoingToValue)
    TextView tvGoingToValue;
    @BindView(R.id.tvCheckInName)
    TextView tvCheckInName;
    @BindView(R.id.tvCheckInValue)
    TextView tvCheckInValue;
    @BindView(R.id.tvCheckOutName)
    TextView tvCheckOutName;
    @BindView(R.id.tvCheckOutValue)
    TextView tvCheckOutValue;
    @BindView(R.id.tvGuestsName)
    TextView tvGuestsName;
    @BindView(R.id.tvGuestsValue)
    TextView tvGuestsValue;
    @BindView(R.id.tvRoomsNumberName)
    TextView tvRoomsNumberName;
    @BindView(R.id.tvRoomsNumberValue)
    TextView tvRoomsNumberValue;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;

    /**
     * Note area wrapper, created in setLabels before any call to populateViews.
     */
    private RequestNoteViewHolder noteViewHolder;
    /**
     * The request being shown. It is null until the Intent or the server callback sets it, and
     * populateViews skips all work while it is null.
     */
    private RequestObject requestObject;
    /**
     * Records the tab chosen in init from the notification type; it stays null on the
     * Intent-extras path.
     */
    private MyRequestsFragment.Requests requestsTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before init, because binding looks up views inside it.
        setContentView(R.layout.activity_hotel_reservation_personal_preview);
        init();
    }

    private void init() {
        // Binding must come before setLabels and setListeners, since both use the bound views.
        ButterKnife.bind(this);
        setLabels();
        setListeners();
        // A non-null id extra selects the server path. Without it, the request itself is expected
        // in the extras.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The notification type extra is parsed as a decimal integer, so this path needs that
            // extra to be present and numeric.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.NOTIFICATION_TYPE)));
            // Both recognised notification types hide cancel at once and differ only in the tab
            // they record. Any other type leaves the final decision to the status check in
            // populateViews.
            if (notificationType == NotificationType.RECEIVE_REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
            } else if (notificationType == NotificationType.REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.HISTORY_REQUESTS;
            }
        } else {
            // Reads the request from the extras and shows it at once, without any server call.
            loadRequestFromIntent();
            populateViews();
        }
    }

    /**
     * load the request from requestId
     *
     * @param id of the request
     */
    public void loadRequest(String id) {
        // The loader is cleared in both callbacks. If the data is not a RequestObject, the view
        // keeps only its captions.
        showLoading(getString(R.string.general_Loading), true);
        serverApi.getRequestById(id, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                if (response.getData() instanceof RequestObject) {
                    requestObject = (RequestObject) response.getData();
                    populateViews();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                // The base class handles the failure, and the value fields stay empty.
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        tvGoingToName.setText(R.string.going_to);
        tvCheckInName.setText(R.string.check_in);
        tvCheckOutName.setText(R.string.check_out);
        tvGuestsName.setText(R.string.guests);
        tvRoomsNumberName.setText(R.string.rooms_number);


        // Sets up the note area for display only: the body is shown, the upper and bottom parts
        // are hidden, and editing is disabled.
        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
        noteViewHolder.setNoteTitle(getString(R.string.note))
                .setNoteHint("")
                .setNoteVisibility(View.GONE)
                .setNoteBodyVisibility(View.VISIBLE)
                .setUpperVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent))
                .setNoteEnabled(false);
    }


    private void loadRequestFromIntent() {
        // Casts the extra stored under Constants.REQUEST_OBJECT to RequestObject.
        requestObject = (RequestObject) getIntent().getExtras().get(Constants.REQUEST_OBJECT);
    }

    private void populateViews() {
        if (requestObject != null) {
            // Turns a "yyyy-MM-dd hh:mm:ss" creation date into day/month/year for display.
            if (requestObject.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(),"yyyy-MM-dd hh:mm:ss","dd/MM/yyyy"));
            if (requestObject.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            //hotel info
            if (requestObject.getHotelReservation() != null && requestObject.getHotelReservation().getHotelName() != null)
                tvGoingToValue.setText(requestObject.getHotelReservation().getHotelName());
            // Each hotel field checks the hotel reservation part for null first, so a request
            // without one leaves these labels empty.
            if (requestObject.getHotelReservation() != null && requestObject.getHotelReservation().getCheckInDate() != null)
                tvCheckInValue.setText(requestObject.getHotelReservation().getCheckInDate());
            if (requestObject.getHotelReservation() != null && requestObject.getHotelReservation().getCheckOutDate() != null)
                tvCheckOutValue.setText(requestObject.getHotelReservation().getCheckOutDate());
            // getGuestsText returns an empty string when there is no hotel reservation, so this
            // call needs no guard of its own.
            tvGuestsValue.setText(getGuestsText());
            // The number of rooms is shown exactly as the string the server sent.
            if (requestObject.getHotelReservation() != null && requestObject.getHotelReservation().getNumberRooms() != null)
                tvRoomsNumberValue.setText(requestObject.getHotelReservation().getNumberRooms());

            // Notes pass through AppUtils.removeSkinTone before they are shown.
            if (requestObject.getNotes() != null)
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            // Only a PENDING status keeps the cancel button; any other status id hides it.
            if (requestObject.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }
            // The toolbar title uses the request type's English name and is set only once the data
            // is shown.
            if (requestObject.getRequestTypes().getNameEn() != null)
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(), true, null);
        }
    }

    /**
     * Builds the guest summary from the adult, child and infant counts, skipping any count that is
     * null or empty. For example, counts "2", "1" and "1" give "2 <adults>, 1 <children>, 1
     * <infants>".
     */
    private String getGuestsText() {
        String result = "";
        // With no hotel reservation part, there are no counts to read.
        if (requestObject.getHotelReservation() == null) return "";
        String adults = requestObject.getHotelReservation().getNumberOfAdults();
        String childrens = requestObject.getHotelReservation().getNumberOfChildrens();
        String infants = requestObject.getHotelReservation().getNumberOfInfants();

        // Each count that is present is followed by its localized word; ", " is appended after
        // each step once the text is non-empty.
        if (!AppUtils.isNullOrEmpty(adults)) {
            result += adults + " " + getString(R.string.adults);
        }
        if (!result.isEmpty()) {
            result += ", ";
        }
        if (!AppUtils.isNullOrEmpty(childrens)) {
            result += childrens + " " + getString(R.string.children);
        }
        if (!result.isEmpty()) {
            result += ", ";
        }
        if (!AppUtils.isNullOrEmpty(infants)) {
            result += infants + " " + getString(R.string.infants);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button's id is acted on.
        if (v.getId() == R.id.bttnCancelButton){

            showLoading(getString(R.string.general_Loading), true);
            // Cancels by the request's master id. On success the screen closes through
            // onBackPressed; on failure only the loader is hidden.
            serverApi.cancelSentRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    hideLoading();
                    onBackPressed();
                }

                @Override
                public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                    hideLoading();
                }
            });
        }

    }
}
