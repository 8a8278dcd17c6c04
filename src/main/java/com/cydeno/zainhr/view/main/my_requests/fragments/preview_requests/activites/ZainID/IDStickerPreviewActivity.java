/*
 * Shows one ID-sticker request with its applying date, approval status, note and toolbar title.
 * initialize takes the request from the launching intent or, when opened from a notification,
 * fetches it by id, and both paths end in showRequestDetails. A click on the cancel button only
 * closes the screen and sends no cancel to the server. Views must be bound and noteHolder built
 * before the details are shown.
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

public class IDStickerPreviewActivity extends BaseActivity implements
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
     * Read-only note panel set up in initLabels; showRequestDetails fills its body from the
     * request notes.
     */
    private RequestNoteViewHolder noteHolder;

    private RequestObject request;
    private MyRequestsFragment.Requests requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idsticker_preview);

        initialize();

    }

    /**
     * Fetches the request by master id; the indicator is hidden first, and only data that is a
     * RequestObject is stored and shown.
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

    /**
     * Binding must come before initLabels and setListeners, and initLabels must run before
     * showRequestDetails, because it creates noteHolder.
     */
    private void initialize() {
        ButterKnife.bind(this);
        initLabels();
        setListeners();
        // A requestMasterId extra means a launch from a notification, so the views fill in later,
        // when the fetch answers.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The type is parsed from a string extra. Received-request and request notifications
            // hide the cancel button right away.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            if (notificationType == NotificationType.RECEIVE_REQUEST) {
                requestType = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            } else if (notificationType == NotificationType.REQUEST) {
                requestType = MyRequestsFragment.Requests.HISTORY_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            }
        } else {
            // Without the id, the RequestObject comes from the extras under extraObjectKey and is
            // shown at once.
            readRequestFromIntent();
            showRequestDetails();
        }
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
     * Does nothing while request is null; each field is set only when its value is non-null.
     */
    private void showRequestDetails() {
        if (request != null) {
            if (request.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));

            if (request.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());

            // The raw notes are set first, and then again with skin tones removed.
            if (request.getNotes() != null)
                noteHolder.setNoteBody(request.getNotes());
            noteHolder.setNoteHint("");

            // The button is hidden for any non-pending status and never shown again here.
            if (request.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }

            if (request.getNotes() != null)
                noteHolder.setNoteBody(AppUtils.removeSkinTone(request.getNotes()));

            // The toolbar title is set only when the request type has an English name.
            if (request.getRequestTypes().getNameEn() != null)
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);

        }
    }

    /**
     * Any click, the cancel button's included, just closes the screen with finish(); no cancel
     * request is sent.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

}
