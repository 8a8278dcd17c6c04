/*
 * Shows a read-only preview of one request: its applying date, approval status and type title,
 * with a cancel button. The request is either read from the launching intent and bound at once, or
 * fetched from the server by a master id carried in a notification intent and bound when the
 * response arrives. Both paths end in bindRequestData. A cancel click sends the held request's
 * master id to the server and closes the screen on success.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.notification.NotificationType;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class PerformanceRatingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind, so they stay null until onCreate has set
     * the layout and bound the activity.
     */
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
     * Set either from the intent extras or from the server response; while it is null,
     * bindRequestData does nothing.
     */
    private RequestObject request;
    /**
     * The tab the request belongs to, taken from the intent extras or derived from the
     * notification type.
     */
    private MyRequestsFragment.Requests requestsTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because the binder looks up each view id inside
        // it.
        setContentView(R.layout.activity_performance_rating);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        setStaticLabels();
        setListeners();

        // A string requestMasterId extra marks a launch from a notification, where only the id is
        // known and the request has to be fetched.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The notification type arrives as a decimal string under its own key and is parsed
            // before the lookup.
            NotificationType type = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));

            // Both received and sent-request notifications hide the cancel button up front.
            // bindRequestData can only hide it, so it stays hidden after loading.
            if (type == NotificationType.RECEIVE_REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
            } else if (type == NotificationType.REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.HISTORY_REQUESTS;
            }
        } else {

            // read intent data
            readIntentExtras();

            //see request
            bindRequestData();

        }

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        request = (RequestObject) intent.getExtras().get(Constants.extraObjectKey);
        requestsTab = (MyRequestsFragment.Requests) intent.getSerializableExtra(Constants.requestTypeKey);
    }


    private void setStaticLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);

    }

    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }


    private void bindRequestData() {
        if (request != null) {
            // Server dates include a time. Only day, month and year are shown, and "-" is shown
            // when no date exists.
            if (request.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(),
                        "yyyy-MM-dd hh:mm:ss",
                        "dd/MM/yyyy"));
            else
                tvApplyingDateValue.setText("-");
            if (request.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());
            else
                tvRequestStatusValue.setText("-");

            // Cancelling is offered only while the status id equals the pending id. Any other
            // status hides the button, and nothing here shows it again.
            if (request.getApprovalStatus() != null
                    && request.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId())
                bttnCancelButton.setVisibility(View.GONE);

            // The title comes from the request type's English name; when that name is null,
            // setupToolbar is not called.
            if (request.getRequestTypes().getNameEn() != null) {
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);
            }
        }
    }

    public void loadRequest(String requestMasterId) {
        // The loader stays visible until one of the callbacks hides it.
        showLoading(getString(R.string.general_Loading), true);
        serverApi.getRequestById(requestMasterId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                // Response data of any other type is ignored, and nothing is bound.
                if (response.getData() instanceof RequestObject) {
                    request = (RequestObject) response.getData();
                    bindRequestData();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                // The base callback's failure handling runs before the loader is hidden.
                super.onFailure(response);
                PerformanceRatingActivity.this.hideLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bttnCancelButton:
                showLoading(getString(R.string.general_Loading), true);
                // Uses the master id of whichever request is currently held. On success the screen
                // closes through onBackPressed; on failure it stays open.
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
                break;
        }
    }
}
