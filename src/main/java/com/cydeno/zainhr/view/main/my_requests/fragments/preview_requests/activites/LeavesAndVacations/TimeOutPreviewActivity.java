/*
 * Shows one time-out request read-only and lets the user cancel, accept or reject it. The request
 * comes either from a RequestObject passed in the intent or, when the intent carries
 * requestMasterId, from a server fetch in loadRequest. onCreate sets the layout and reads the
 * flags, and initialize then binds views, labels them and picks the path. populateRequest is the
 * single place that fills values and sets which sections show, using approval status,
 * requestsType, isFromSent and the logged-in username. Every server action shows a loading dialog,
 * hides it in both callbacks, and calls onBackPressed on success.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.NextApproverViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.RequestNoteViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.notification.NotificationType;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class TimeOutPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;

    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;

    @BindView(R.id.tvTimeOutTimeName)
    TextView tvTimeOutTimeName;

    @BindView(R.id.tvTimeOutTimeValue)
    TextView tvTimeOutTimeValue;

    @BindView(R.id.tvTimeOutDateName)
    TextView tvTimeOutDateName;
    @BindView(R.id.tvTimeOutDateValue)
    TextView tvTimeOutDateValue;

    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;

    @BindView(R.id.linearLayout_accept_reject_ID)
    LinearLayout linearLayoutAcceptReject;
    @BindView(R.id.bttnAcceptButton)
    Button bttnAcceptButton;
    @BindView(R.id.bttnRejectButton)
    Button bttnRejectButton;


    private RequestObject requestObject;
    private MyRequestsFragment.Requests requestsType;

    private View nextApproverLayout;
    private LinearLayout requesterLayout;
    private TextView requesterText;
    /**
     * True whenever the intent has the "fromSent" extra at all, whatever its value; when set,
     * populateRequest keeps the next-approver section even for another user's request.
     */
    boolean isFromSent;
    String fromSentExtraKey = "fromSent";
    private RequestNoteViewHolder noteViewHolder;
    private NextApproverViewHolder nextApproverViewHolder;
    private String loginUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_out_preview);

        nextApproverLayout  = findViewById(R.id.nextApprover);
        requesterLayout = findViewById(R.id.linear_requester);
        requesterText = findViewById(R.id.txt_requester);
        isFromSent = getIntent().hasExtra(fromSentExtraKey);
        // Defaults to an empty string, so the username comparison in populateRequest always has a
        // non-null receiver.
        loginUsername = prefs.getString("login_username","");
        initialize();
    }

    private void initialize() {
        // Must run before setLabels and setListeners, because both use the annotated fields that
        // this call fills.
        ButterKnife.bind(this);
        setLabels();
        setListeners();
        // Notification path: the request is fetched by id and populated in the callback; otherwise
        // it is read straight from the extras.
        if (getIntent()!=null && getIntent().getStringExtra("requestMasterId")!=null){
            loadRequest(getIntent().getStringExtra("requestMasterId"));

            // Expects the notification-type extra as a numeric string, since Integer.parseInt
            // throws on null or non-numeric text.
            NotificationType notificationType =  NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.NOTIFICATION_TYPE)));

            // Received notifications map to RECEIVED_REQUESTS, and plain request notifications map
            // to HISTORY_REQUESTS; both hide the cancel button.
            if(notificationType == NotificationType.RECEIVE_REQUEST){
                bttnCancelButton.setVisibility(View.GONE);
                requestsType = MyRequestsFragment.Requests.RECEIVED_REQUESTS;

            }else if(notificationType == NotificationType.REQUEST){
                bttnCancelButton.setVisibility(View.GONE);
                requestsType = MyRequestsFragment.Requests.HISTORY_REQUESTS;

            }

        }else{
            readIntentExtras();
            populateRequest();
        }


    }

    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        tvTimeOutTimeName.setText(getString(R.string.timeout_time));
        tvTimeOutDateName.setText(getString(R.string.timeout_date));

        // The note is set up as a disabled, read-only body on a transparent container, with the
        // upper and bottom parts hidden.
        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));

        noteViewHolder.setNoteTitle(getString(R.string.note))
                .setNoteHint("")
                .setNoteVisibility(View.GONE)
                .setNoteBodyVisibility(View.VISIBLE)
                .setUpperVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent))
                .setNoteEnabled(false);
        nextApproverViewHolder = new NextApproverViewHolder(findViewById(R.id.nextApprover),context,prefs);

    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        // Used only when no requestMasterId is present, so the request object and list type must
        // come in as extras.
        requestObject = (RequestObject)intent.getExtras().get(Constants.REQUEST_OBJECT);
        requestsType = (MyRequestsFragment.Requests)intent.getSerializableExtra(Constants.REQUESTS_TYPE);
    }

    private void populateRequest() {

        // With a null request nothing is filled, and the visibility rules below are skipped too.
        if (requestObject != null) {

            if (requestObject.getCreationDate() != null) {
                // Reformats the creation timestamp from "yyyy-MM-dd hh:mm:ss" to "dd/MM/yyyy",
                // keeping only the day.
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(),"yyyy-MM-dd hh:mm:ss","dd/MM/yyyy"));
            }

            if (requestObject.getApprovalStatus() != null && requestObject.getApprovalStatus().getNameEn() != null) {
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            }

            if (requestObject.getNotes() != null) {
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            }

            // The time range is written only when both ends exist, so a half-filled range leaves
            // the field empty.
            if (requestObject.getVacationDtails() != null && requestObject.getVacationDtails().getTimeStarting() != null
                    && requestObject.getVacationDtails().getTimeEnding() != null) {

                // The getters are not typed as String, so the values are cast before formatting.
                String openingTime = (String) requestObject.getVacationDtails().getTimeStarting();
                String closingTime = (String) requestObject.getVacationDtails().getTimeEnding();

                // Converts 24-hour time to 12-hour time with AM/PM, e.g. "13:30:00" becomes "01:30
                // PM".
                String from = AppUtils.convertDateFormat(openingTime,"HH:mm:ss","hh:mm a");
                String to = AppUtils.convertDateFormat(closingTime,"HH:mm:ss","hh:mm a");

                // Joins the localized from/to labels and both times, with two spaces between each
                // part.
                tvTimeOutTimeValue.setText((getString(R.string.from)+"  "+from +"  "+getString(R.string.to)+"  "+to));
            }

            if (requestObject.getVacationDtails() != null && requestObject.getVacationDtails().getTimeDay() != null) {
                tvTimeOutDateValue.setText(
                        AppUtils.convertDateFormat(
                                String.valueOf(requestObject.getVacationDtails().getTimeDay()),
                                "yyyy-MM-dd hh:mm:ss","dd/MM/yyyy"));
            }

            // A status other than pending only hides cancel, and the received-request branch below
            // is skipped.
            if (requestObject.getApprovalStatus()!=null && requestObject.
                    getApprovalStatus().getApprovalStatusId()!=Constants.RequestStatus.PENDING.getId()){
                bttnCancelButton.setVisibility(View.GONE);

            }else if (requestsType.equals(MyRequestsFragment.Requests.RECEIVED_REQUESTS)){

                nextApproverLayout.setVisibility(View.GONE);

                bttnCancelButton.setVisibility(View.GONE);
                linearLayoutAcceptReject.setVisibility(View.VISIBLE);
                requesterLayout.setVisibility(View.VISIBLE);

                if(requestObject.getRequestUser() != null
                        && requestObject.getRequestUser() != null
                        && requestObject.getRequestUser().getUserLocal() != null
                        && requestObject.getRequestUser().getUserLocal().getUserName()!= null){
                    requesterText.setText(requestObject.getRequestUser().getUserLocal().getUserName());
                }

            }

            // The toolbar title is set only when the request type has an English name.
            if (requestObject.getRequestTypes() != null && requestObject.getRequestTypes().getNameEn() != null) {
                setupToolbar(R.id.toolbar_ID,
                        R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(),true, null);
            }

            // check if history request then gone who next table view
            if (requestsType.equals(MyRequestsFragment.Requests.HISTORY_REQUESTS)){
                nextApproverLayout.setVisibility(View.GONE);

            } else if (!isFromSent && requestObject.getRequestUser() != null
                    && requestObject.getRequestUser().getUserLocal() != null
                    && requestObject.getRequestUser().getUserLocal().getUserName()!= null
                    && !loginUsername.equals(requestObject.getRequestUser().getUserLocal().getUserName())){
                nextApproverLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Cancel is the only view registered with this listener.
        if (v.getId() == R.id.bttnCancelButton) {
            showLoading(getString(R.string.general_Loading), true);

            // On success the screen closes; on failure the base callback handles the response and
            // the loading dialog is dismissed.
            serverApi.cancelSentRequest(requestObject.getRequestMasterId(), new ResponseCallback() {

                @Override
                public void onSuccess(ServerResponse serverResponse) {
                    hideLoading();

                    onBackPressed();
                }

                @Override
                public void onFailure(ServerResponse serverResponse) {
                    super.onFailure(serverResponse);
                    hideLoading();

                }
            });
        }

    }

    @OnClick(R.id.bttnRejectButton)
    public void onRejectRequest(){

        showLoading(getString(R.string.general_Loading), true);
        // Rejects by master id; on success the screen closes before the loading dialog is hidden.
        serverApi.rejectRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse serverResponse) {
                onBackPressed();
                hideLoading();

            }

            @Override
            public void onFailure(ServerResponse serverResponse) {
                super.onFailure(serverResponse);
                hideLoading();
            }
        });
    }

    @OnClick(R.id.bttnAcceptButton)
    public void onAcceptRequest(){

        showLoading(getString(R.string.general_Loading), true);
        // Approves by master id, and it follows the same close-then-hide order as reject.
        serverApi.approveRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse serverResponse) {
                onBackPressed();
                hideLoading();

            }

            @Override
            public void onFailure(ServerResponse serverResponse) {
                super.onFailure(serverResponse);
                hideLoading();
            }
        });

    }

    /**
     * Fetches the request by id and populates the screen only if the response data is a
     * RequestObject; any other data just hides the loading dialog and leaves the views blank.
     */
    public void loadRequest(String requestMasterId){

        showLoading(getString(R.string.general_Loading), true);

        serverApi.getRequestById(requestMasterId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse serverResponse) {
                hideLoading();
                if (serverResponse.getData() instanceof RequestObject){
                    requestObject  = (RequestObject)serverResponse.getData();
                    populateRequest();
                }
            }

            @Override
            public void onFailure(ServerResponse serverResponse) {
                super.onFailure(serverResponse);
                hideLoading();
            }
        });
    }

}
