/*
 * Shows a read-only preview of an annual leave request and lets the user cancel it, or approve or
 * reject it when it was received for approval. The request comes from one of two places: the
 * launching intent, or the server through loadRequestById when the intent carries a
 * requestMasterId from a notification. In both cases bindRequestDetails fills the views and
 * decides which buttons are visible, along with the requester row and the next-approver block. The
 * server actions send the request's master id, show a loading dialog, and go back on success.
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

/**
 * Only the cancel button goes through this class's onClick; accept and reject get their click
 * listeners from AnnualLeavesPreviewActivity_ViewBinding.
 */
public class AnnualLeavesPreviewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.tvLeaveDateName)
    TextView tvLeaveDateName;
    @BindView(R.id.tvLeaveDateValue)
    TextView tvLeaveDateValue;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;

    /*Accept & Reject buttons*/
    @BindView(R.id.linearLayout_accept_reject_ID)
    LinearLayout linearLayoutAcceptReject;

    @BindView(R.id.bttnAcceptButton)
    Button bttnAcceptButton;
    @BindView(R.id.bttnRejectButton)
    Button bttnRejectButton;

    /**
     * Either taken from the intent extras or replaced by the server response. Cancel, approve and
     * reject all read its master id, so it has to be set before any of those buttons is used.
     */
    private RequestObject requestObject;
    private RequestNoteViewHolder noteViewHolder;
    /**
     * True whenever the launching intent has the fromSent key, whatever its value. It keeps the
     * next-approver block visible even when the requester is another user.
     */
    boolean hasFromSentExtra;
    String fromSentExtraKey = "fromSent";
    /**
     * Compared with the requester's user name to decide whether the next-approver block stays
     * visible.
     */
    private String loginUsername;

    /*Next approver*/
    private NextApproverViewHolder nextApproverViewHolder;
    private View nextApproverView;

    /*Requester*/
    private LinearLayout layoutRequester;
    private TextView textRequester;

    /**
     * Read with equals in bindRequestDetails, so it has to be assigned before that method runs,
     * including when it runs from the server callback.
     */
    private MyRequestsFragment.Requests requestsType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_leaves_preview);
        // These views are fetched by id here, before setUpScreen, because bindRequestDetails hides
        // or shows them.
        nextApproverView=findViewById(R.id.nextApprover);
        layoutRequester=(LinearLayout) findViewById(R.id.linear_requester);
        textRequester=(TextView) findViewById(R.id.txt_requester);
        loginUsername = prefs.getString("login_username", "");

        hasFromSentExtra=getIntent().hasExtra(fromSentExtraKey);
        setUpScreen();
    }

    private void setUpScreen() {
        // Binding has to come first, because setLabels and setListeners use the bound fields.
        ButterKnife.bind(this);
        setLabels();
        setListeners();
        // A requestMasterId extra means the screen was opened from a notification, so the request
        // is fetched from the server. Otherwise the request is read from the extras and shown at
        // once.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequestById(getIntent().getStringExtra("requestMasterId"));
            // The notification type arrives as a string and goes through Integer.parseInt, which
            // throws NumberFormatException if the extra is missing or not numeric.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            // The cancel button is hidden for both recognised notification types. Any other type
            // leaves requestsType unassigned and the cancel button as laid out.
            if (notificationType==NotificationType.RECEIVE_REQUEST){
                requestsType=MyRequestsFragment.Requests.RECEIVED_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            }else if (notificationType==NotificationType.REQUEST){
                requestsType=MyRequestsFragment.Requests.HISTORY_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            }
        } else {
            readIntentExtras();
            bindRequestDetails();
        }

    }


    /**
     * Accept and reject are not registered here; their listeners come from the binding class.
     */
    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        tvLeaveDateName.setText(getString(R.string.leave_date));

        /*Note*/
        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
        // The note is set up as a disabled, body-only field on a transparent container, so the
        // request's notes read as plain text.
        noteViewHolder.setNoteTitle(getString(R.string.note))
                .setNoteHint("")
                .setNoteVisibility(View.GONE)
                .setNoteBodyVisibility(View.VISIBLE)
                .setUpperVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent))
                .setNoteEnabled(false);
        /*Next Approver*/
        nextApproverViewHolder = new NextApproverViewHolder(findViewById(R.id.nextApprover), context, prefs);

    }

    private void readIntentExtras() {
        Intent getExtra_Intent = getIntent();
        // getExtras() is dereferenced directly, so this path expects an intent that carries
        // extras. The request type is read back as a Serializable and cast.
        requestObject = (RequestObject) getExtra_Intent.getExtras().get(Constants.extraObjectKey);
        requestsType= (MyRequestsFragment.Requests) getExtra_Intent.getSerializableExtra(Constants.requestTypeKey);

    }

    private void bindRequestDetails() {
        // Nothing is bound when no request is loaded. Each field below is filled only when its
        // source value is non-null, so missing data leaves the layout's default text.
        if (requestObject != null) {
            if (requestObject.getCreationDate()!= null) {
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));
            }

            if (requestObject.getApprovalStatus() != null&&requestObject.getApprovalStatus().getNameEn()!=null) {
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            }

            if (requestObject.getNotes() != null) {
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            }

            // Both dates must be present. The text becomes the from label, two spaces, the start
            // date, two spaces, the to label, two spaces and the end date, with each date
            // converted from yyyy-MM-dd to dd/MM/yyyy.
            if (requestObject.getVacationDtails() != null && requestObject.getVacationDtails().getDateStarting() != null && requestObject.getVacationDtails().getDateEnding() != null) {
                String dateFromString = AppUtils.convertDateFormat(requestObject.getVacationDtails().getDateStarting(), "yyyy-MM-dd", "dd/MM/yyyy");
                String dateToString = AppUtils.convertDateFormat(requestObject.getVacationDtails().getDateEnding(), "yyyy-MM-dd", "dd/MM/yyyy");
                tvLeaveDateValue.setText(getString(R.string.from) + "  " + dateFromString + "  " + getString(R.string.to) + "  " + dateToString);
            }
            // A request whose status is known and not PENDING can no longer be cancelled. A
            // pending request, or one with no status, that arrived as a received request instead
            // shows accept/reject and the requester's name, and hides cancel and the next
            // approver. A pending request of any other requestsType keeps its cancel button.
            if(requestObject.getApprovalStatus()!=null&&requestObject.getApprovalStatus().getApprovalStatusId()!= Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            } else if(requestsType.equals(MyRequestsFragment.Requests.RECEIVED_REQUESTS)){
                nextApproverView.setVisibility(View.GONE);
                bttnCancelButton.setVisibility(View.GONE);
                linearLayoutAcceptReject.setVisibility(View.VISIBLE);
                layoutRequester.setVisibility(View.VISIBLE);
                if (requestObject.getRequestUser() != null&& requestObject.getRequestUser() != null&& requestObject.getRequestUser().getUserLocal() != null&& requestObject.getRequestUser().getUserLocal().getUserName() != null) {
                    textRequester.setText(requestObject.getRequestUser().getUserLocal().getUserName());
                }
            }


            // Without the request type's English name, setupToolbar is not called from here.
            if (requestObject.getRequestTypes() != null && requestObject.getRequestTypes().getNameEn() != null) {
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(), true, null);
            }
            // The next approver is always hidden for history requests. Otherwise it is hidden only
            // when fromSent is absent and the requester's known user name differs from
            // loginUsername: for example, login user a viewing b's request without the extra hides
            // it, while the same request with the extra keeps it.
            if (requestsType.equals(MyRequestsFragment.Requests.HISTORY_REQUESTS)){

                nextApproverView.setVisibility(View.GONE);
            } else if (!hasFromSentExtra&&requestObject.getRequestUser() != null&& requestObject.getRequestUser().getUserLocal() != null&& requestObject.getRequestUser().getUserLocal().getUserName() != null&& !loginUsername.equals(requestObject.getRequestUser().getUserLocal().getUserName()))
            {
                nextApproverView.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void onClick(View view) {
        // On success the loading dialog is hidden and the screen goes back. On failure the base
        // callback handles the response and the screen stays open.
        if (view.getId() == R.id.bttnCancelButton) {
            showLoading(getString(R.string.general_Loading), true);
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
    /**
     * Linked to the reject button by the binding class. It rejects the request by master id and
     * goes back on success; on failure it only hides the loading dialog.
     */
    @OnClick
    public void onRejectRequest() {
        showLoading(getString(R.string.general_Loading), true);
        serverApi.rejectRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                onBackPressed();
                hideLoading();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    /**
     * Linked to the accept button by the binding class. It follows the same flow as
     * onRejectRequest but calls approveRequest.
     */
    @OnClick
    public void onAcceptRequest() {
        showLoading(getString(R.string.general_Loading), true);
        serverApi.approveRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                onBackPressed();
                hideLoading();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }
    /**
     * Used only on the notification path. The response is taken only if its data is a
     * RequestObject, so a null or other payload leaves requestObject unchanged and
     * bindRequestDetails uncalled.
     */
    public void loadRequestById(String requestMasterId){
        showLoading(getString(R.string.general_Loading), true);
        serverApi.getRequestById(requestMasterId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                if(response.getData() instanceof RequestObject){
                    requestObject=(RequestObject) response.getData();
                    bindRequestDetails();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

}
