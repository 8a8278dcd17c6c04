/*
 * Shows a read-only preview of one airline ticket request and lets the user cancel it while it is
 * still pending. The request comes from one of two places. If the launching Intent carries a
 * "requestMasterId" extra, the request is fetched from the server by that id. Otherwise the
 * request object is read directly from the Intent extras. Both paths end in populateViews, which
 * fills the value labels from the requestObject field. The cancel button sends a cancel call for
 * that request and closes the screen on success.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Activity screen for one airline ticket request; it handles its own cancel button clicks through
 * onClick.
 */
public class AirlineTicketPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.tvFlyingFromName)
    TextView tvFlyingFromName;
    @BindView(R.id.tvFlyingFromValue)
    TextView tvFlyingFromValue;
    @BindView(R.id.tvFlyingToName)
    TextView tvFlyingToName;
    @BindView(R.id.tvFlyingToValue)
    TextView tvFlyingToValue;
    @BindView(R.id.tvFlightTypeName)
    TextView tvFlightTypeName;
    @BindView(R.id.tvFlightTypeValue)
    TextView tvFlightTypeValue;
    @BindView(R.id.tvDepartingDateName)
    TextView tvDepartingDateName;
    @BindView(R.id.tvDepartingDateValue)
    TextView tvDepartingDateValue;
    @BindView(R.id.tvReturningDateName)
    TextView tvReturningDateName;
    @BindView(R.id.tvReturningDateValue)
    TextView tvReturningDateValue;
    @BindView(R.id.tvPassengersName)
    TextView tvPassengersName;
    @BindView(R.id.tvPassengersValue)
    TextView tvPassengersValue;
    @BindView(R.id.tvPreferredClassName)
    TextView tvPreferredClassName;
    @BindView(R.id.tvPreferredClassValue)
    TextView tvPreferredClassValue;
    @BindView(R.id.tvPreferredAirlineName)
    TextView tvPreferredAirlineName;
    @BindView(R.id.tvPreferredAirlineValue)
    TextView tvPreferredAirlineValue;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;
    @BindView(R.id.airLine_returning_linearLayout_ID)
    LinearLayout airLineLinearLayout;


    /**
     * The request being shown. It is set either from the Intent or by the server callback, and
     * populateViews does nothing while it is still null.
     */
    private RequestObject requestObject;
    /**
     * Wraps the note area of the layout. It is created in setLabels, so it already exists when
     * populateViews writes the note body.
     */
    private RequestNoteViewHolder noteViewHolder;
    /**
     * Set in init from the notification type that opened the screen; left null when the request
     * came through the Intent extras.
     */
    private MyRequestsFragment.Requests requestsTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because ButterKnife.bind looks up the annotated
        // views inside this content.
        setContentView(R.layout.activity_airline_ticket_preview);
        init();
    }

    private void init() {
        // Binding has to come first, since setLabels and setListeners call methods on the bound
        // views.
        ButterKnife.bind(this);
        setLabels();
        setListeners();
        // A non-null id extra selects the server path. Without it, the full request is expected in
        // the extras.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The notification type extra is parsed as a decimal integer, so this path needs that
            // extra to hold a number.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.NOTIFICATION_TYPE)));
            // Both recognised notification types hide the cancel button up front and differ only
            // in the tab they record. For any other type, the button stays visible until
            // populateViews checks the status.
            if (notificationType == NotificationType.RECEIVE_REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
            } else if (notificationType == NotificationType.REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.HISTORY_REQUESTS;
            }
        } else {
            // The request object is taken straight from the extras and shown at once, with no
            // server call.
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
        // The loader is dismissed in both callbacks. If the data is not a RequestObject, nothing
        // is populated and only the captions remain on screen.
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
                // The base callback handles the failure first; the screen then stays with empty
                // value fields.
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
        tvFlyingFromName.setText(R.string.flying_from);
        tvFlyingToName.setText(R.string.flying_to);
        tvFlightTypeName.setText(R.string.flying_type);
        tvDepartingDateName.setText(R.string.departing_date);
        tvReturningDateName.setText(R.string.returning_date);
        tvPassengersName.setText(R.string.passengers);
        tvPreferredClassName.setText(R.string.preferred_class);
        tvPreferredAirlineName.setText(R.string.preferred_airline);

        // Sets up the note area for display only: the body is visible, the other note parts and
        // the upper and bottom sections are hidden, the background is transparent, and editing is
        // off.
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
        // Reads the serialized request under Constants.REQUEST_OBJECT and casts it to
        // RequestObject.
        requestObject = (RequestObject) getIntent().getExtras().get(Constants.REQUEST_OBJECT);
    }

    private void populateViews() {
        if (requestObject != null) {
            // The creation date is parsed with the pattern "yyyy-MM-dd hh:mm:ss" and shown as
            // day/month/year only.
            if (requestObject.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));
            if (requestObject.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            if (requestObject.getAirlineTicket().getFlyingFormCity().getName() != null)
                tvFlyingFromValue.setText(requestObject.getAirlineTicket().getFlyingFormCity().getName());

            // The arrival city is checked for null as well as its name, so a missing city just
            // leaves the label empty.
            if (requestObject.getAirlineTicket().getArrivedCity() != null && requestObject.getAirlineTicket().getArrivedCity().getName() != null)
                tvFlyingToValue.setText(requestObject.getAirlineTicket().getArrivedCity().getName());

            tvFlightTypeValue.setText(getFlightTypeText(requestObject.getAirlineTicket().isOneWayTicket()));
            if (requestObject.getAirlineTicket().getDepartureDate() != null)
                tvDepartingDateValue.setText(requestObject.getAirlineTicket().getDepartureDate());

            // For a one-way ticket, both the caption and the value of the returning date are
            // hidden. For a return ticket, the return date is shown.
            if (!requestObject.getAirlineTicket().isOneWayTicket()) {
                tvReturningDateValue.setText(requestObject.getAirlineTicket().getReturnDate());
            } else {
                tvReturningDateValue.setVisibility(View.GONE);
                tvReturningDateName.setVisibility(View.GONE);
            }

            // Shows the combined count text built by getPassengersText.
            tvPassengersValue.setText(getPassengersText());
            if (requestObject.getAirlineTicket().getTicketClass().ticketName != null)
                tvPreferredClassValue.setText(requestObject.getAirlineTicket().getTicketClass().ticketName);
            if (requestObject.getAirlineTicket().getAirline().name != null)
                tvPreferredAirlineValue.setText(requestObject.getAirlineTicket().getAirline().name);

            // Notes go through AppUtils.removeSkinTone before they are shown.
            if (requestObject.getNotes() != null)
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            // Cancel stays available only while the status id equals PENDING. Any other status
            // hides the button, even if init left it visible.
            if (requestObject.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }
            // The toolbar title is the request type's English name. It is set only here, so it
            // appears once the data has been loaded.
            if (requestObject.getRequestTypes().getNameEn() != null)
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(), true, null);
        }
    }

    private String getFlightTypeText(boolean isOneWay) {
        // Maps the ticket's one-way flag to the localized "one way" or "return" caption.
        return isOneWay ? getString(R.string.one_way) : getString(R.string.return_general);
    }

    /**
     * Joins the adult, child and infant counts, each followed by its localized word, and skips any
     * count that is null or empty. For example, counts "2", "1" and "1" give "2 <adults>, 1
     * <children>, 1 <infants>", with ", " added after each step once the text is non-empty.
     */
    private String getPassengersText() {
        String result = "";
        String adults = requestObject.getAirlineTicket().getNumberOfAdults();
        String childrens = requestObject.getAirlineTicket().getNumberOfChildrens();
        String infants = requestObject.getAirlineTicket().getNumberOfInfants();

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

        // Only the cancel button is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.bttnCancelButton){

            showLoading(getString(R.string.general_Loading), true);
            // Cancels by the request's master id. On success the screen closes through
            // onBackPressed; on failure only the loader is hidden and the screen stays open.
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
