/*
 * Shows one business-cards request with its applying date, approval status, note and toolbar
 * title, plus a button that cancels the request while it is pending. initialize takes the request
 * either from the launching intent or, when opened from a notification, from a fetch by id. Both
 * paths end in showRequestDetails, which fills the views from the shared request field that the
 * cancel click also reads. Views must be bound and the note holder built before any of these steps
 * run.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID;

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

public class BusinessCardsPreviewActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;

    /**
     * Holds the request shown on screen; it is set from the intent or from the fetch, and stays
     * null until one of them succeeds.
     */
    private RequestObject request;
    private RequestNoteViewHolder noteHolder;
    private MyRequestsFragment.Requests requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_cards_preview);

        initialize();

    }

    /**
     * Binding comes first because initLabels and setListeners touch the views, and initLabels
     * builds noteHolder before showRequestDetails writes to it.
     */
    private void initialize() {
        ButterKnife.bind(this);
        initLabels();
        setListeners();
        // A requestMasterId extra marks a launch from a notification, so the request is fetched
        // and the views fill in only when the response arrives.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The type is parsed from a string extra. Received-request and request notifications
            // hide the cancel button up front; other types leave it to the status check.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            if (notificationType == NotificationType.RECEIVE_REQUEST) {
                requestType = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            } else if (notificationType == NotificationType.REQUEST) {
                requestType = MyRequestsFragment.Requests.HISTORY_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            }
        } else {
            // Without the id, the RequestObject is read from the extras under extraObjectKey and
            // shown at once.
            readRequestFromIntent();
            showRequestDetails();
        }
    }

    /**
     * Fetches the request by master id; the indicator is hidden before the type check, and only
     * RequestObject data is stored and shown.
     */
    public void loadRequest(String requestMasterId) {
        showLoading(getString(R.string.general_Loading), true);
        serverApi.getRequestById(requestMasterId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                if (response.getData() instanceof RequestObject) {
                    request = (RequestObject) response.getData();
                    showRequestDetails();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void initLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        noteHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
        noteHolder.setNoteTitle(getString(R.string.note))
                .setNoteHint("")
                .setNoteVisibility(View.GONE)
                .setNoteBodyVisibility(View.VISIBLE)
                .setUpperVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent))
                .setNoteEnabled(false);
    }

    private void readRequestFromIntent() {
        request = (RequestObject) getIntent().getExtras().get(Constants.extraObjectKey);
    }

    /**
     * Skips everything while request is null; each field is written only when its value is
     * non-null.
     */
    private void showRequestDetails() {
        if (request != null) {
            // The date is read as yyyy-MM-dd hh:mm:ss and shown as dd/MM/yyyy, keeping only day,
            // month and year.
            if (request.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));

            if (request.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());

            if (request.getNotes() != null)
                noteHolder.setNoteBody(AppUtils.removeSkinTone(request.getNotes()));
            noteHolder.setNoteHint("");

            // Hides the cancel button for any status other than pending; nothing here makes it
            // visible again.
            if (request.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }

            if (request.getRequestTypes().getNameEn() != null)
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);

        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bttnCancelButton) {
            showLoading(getString(R.string.general_Loading), true);
            serverApi.cancelSentRequest(request.getRequestMasterId(), new ResponseCallback() {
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
