/*
 * Shows a read-only preview of a conference or workshop request and lets the user cancel it, or
 * approve or reject it when it was received for approval. Unlike the annual leave screen, it
 * always reads the request and its list type from the intent extras and binds them straight away
 * in setUpScreen. bindRequestDetails fills the dates, status, notes and toolbar title. It then
 * decides which of the cancel button, accept/reject row, requester row and next-approver block are
 * visible. Cancel, approve and reject call the server with the request's master id and go back on
 * success.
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
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

/**
 * onClick serves only the cancel button; accept and reject are wired by
 * ConferenceAndWorkshopPreviewActivity_ViewBinding.
 */
public class ConferenceAndWorkshopPreviewActivity extends BaseActivity implements View.OnClickListener {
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
     * Read once from the intent; all three server actions take its master id from it.
     */
    private RequestObject requestObject;
    private RequestNoteViewHolder noteViewHolder;

    /**
     * Set whenever the intent has the fromSent key, regardless of its value. It keeps the
     * next-approver block visible for requests made by other users.
     */
    boolean hasFromSentExtra;
    String fromSentExtraKey = "fromSent";
    private String loginUsername;


    /*Next approver*/
    private NextApproverViewHolder nextApproverViewHolder;
    private View nextApproverView;

    /*Requester*/
    private LinearLayout layoutRequester;
    private TextView textRequester;

    /**
     * Read from the intent as a Serializable and compared with equals in bindRequestDetails.
     */
    private MyRequestsFragment.Requests requestsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_and_workshop_preview);
        // Fetched by id before setUpScreen, because bindRequestDetails toggles their visibility.
        nextApproverView=findViewById(R.id.nextApprover);
        layoutRequester=(LinearLayout) findViewById(R.id.linear_requester);
        textRequester=(TextView) findViewById(R.id.txt_requester);
        hasFromSentExtra=getIntent().hasExtra(fromSentExtraKey);
        loginUsername=prefs.getString("login_username","");
        setUpScreen();
    }

    private void setUpScreen() {
        // The order matters. Binding must precede setLabels and setListeners, which use the bound
        // fields, and readIntentExtras must precede bindRequestDetails, which reads requestObject
        // and requestsType.
        ButterKnife.bind(this);
        setLabels();
        setListeners();
        readIntentExtras();
        bindRequestDetails();
    }


    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        tvLeaveDateName.setText(getString(R.string.leave_date));
        /*Note*/
        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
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
        // getExtras() is used directly, so the activity expects to be started with extras.
        requestObject = (RequestObject) getExtra_Intent.getExtras().get(Constants.extraObjectKey);
        requestsType= (MyRequestsFragment.Requests) getExtra_Intent.getSerializableExtra(Constants.requestTypeKey);
    }

    private void bindRequestDetails() {
        // Skips all binding when the intent carried no request object.
        if (requestObject != null) {

            if (requestObject.getCreationDate()!= null) {
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));
            }

            if (requestObject.getApprovalStatus().getNameEn() != null) {
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            }

            if (requestObject.getNotes() != null) {
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            }

            // The leave text is the from label, two spaces, the start date, two spaces, the to
            // label, one space and the end date, with both dates converted from yyyy-MM-dd to
            // dd/MM/yyyy.
            if (requestObject.getVacationDtails().getDateStarting() != null && requestObject.getVacationDtails().getDateEnding() != null) {
                String dateFromString = AppUtils.convertDateFormat(requestObject.getVacationDtails().getDateStarting(), "yyyy-MM-dd", "dd/MM/yyyy");
                String dateToString = AppUtils.convertDateFormat(requestObject.getVacationDtails().getDateEnding(), "yyyy-MM-dd", "dd/MM/yyyy");
                tvLeaveDateValue.setText(getString(R.string.from) + "  " + dateFromString + "  " + getString(R.string.to) + " " + dateToString);
            }
            // Any status other than PENDING removes the cancel button. A pending received request
            // swaps cancel and the next approver for the accept/reject row and the requester's
            // name; a pending request of another type keeps cancel.
            if(requestObject.getApprovalStatus().getApprovalStatusId()!= Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            } else if (requestsType.equals(MyRequestsFragment.Requests.RECEIVED_REQUESTS)){
                bttnCancelButton.setVisibility(View.GONE);
                linearLayoutAcceptReject.setVisibility(View.VISIBLE);

                nextApproverView.setVisibility(View.GONE);
                layoutRequester.setVisibility(View.VISIBLE);
                if (requestObject.getRequestUser() != null&& requestObject.getRequestUser() != null&& requestObject.getRequestUser().getUserLocal() != null&& requestObject.getRequestUser().getUserLocal().getUserName() != null) {
                    textRequester.setText(requestObject.getRequestUser().getUserLocal().getUserName());
                }

            }
            // The toolbar title is the request type's English name, and setupToolbar is skipped
            // when that name is null.
            if (requestObject.getRequestTypes().getNameEn() != null) {
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(), true, null);
            }
            // There is no history case here. The next approver is hidden only when fromSent is
            // absent and the requester's known user name differs from loginUsername: for example,
            // login user a, requester b, no extra.
            if (!hasFromSentExtra&&requestObject.getRequestUser() != null&& requestObject.getRequestUser().getUserLocal() != null&& requestObject.getRequestUser().getUserLocal().getUserName() != null&& !loginUsername.equals(requestObject.getRequestUser().getUserLocal().getUserName()))
            {
                nextApproverView.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onClick(View view) {
        // A successful cancel hides the loading dialog and goes back. A failure is passed to the
        // base callback and the screen stays.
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
     * Called through the binding class. It rejects by master id and goes back on success; on
     * failure it only hides the loading dialog.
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
     * Called through the binding class. It approves by master id with the same success and failure
     * handling as onRejectRequest.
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
}
