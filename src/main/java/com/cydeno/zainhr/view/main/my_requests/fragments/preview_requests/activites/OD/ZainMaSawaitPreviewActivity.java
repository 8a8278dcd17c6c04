/*
 * Shows a read-only preview of a request: its date, status, a category and a list of detail
 * entries, and lets a pending request be cancelled. The request is either read from the launching
 * intent and bound immediately, or fetched from the server in the response callback when a
 * notification carried only its master id. bindRequestData fills the text views, hands the detail
 * list to the adapter and may hide the cancel button. onClick sends a cancel for the held request
 * and leaves the screen on success.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.adapters.ZainMaSawaitPreviewAdapter;
import com.cydeno.zainhr.view.notification.NotificationType;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class ZainMaSawaitPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.tvCategoryOfZMSName)
    TextView tvCategoryOfZMSName;
    @BindView(R.id.tvCategoryOfZMSValue)
    TextView tvCategoryOfZMSValue;
    @BindView(R.id.rvPerson)
    RecyclerView rvPerson;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;


    /**
     * Created once in setupViews and reused; later loads only replace its items.
     */
    private ZainMaSawaitPreviewAdapter adapter;
    /**
     * Null until it is read from the extras or returned by the server; bindRequestData skips
     * everything while it is null.
     */
    private RequestObject request;
    private MyRequestsFragment.Requests requestsTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zain_ma_sawait_preview);
        // ButterKnife.bind runs inside initialize, after this layout is set, so initialize must
        // not be moved before setContentView.
        initialize();
    }

    /**
     * Shows the loader and asks the server for the request by id. The request is bound only when
     * the response data is a RequestObject. On failure the loader is hidden after the base
     * handling.
     */
    public void loadRequest(String requestMasterId) {
        showLoading(getString(R.string.general_Loading), true);
        serverApi.getRequestById(requestMasterId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                if (response.getData() instanceof RequestObject) {
                    request = (RequestObject) response.getData();
                    bindRequestData();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                ZainMaSawaitPreviewActivity.this.hideLoading();
            }
        });
    }

    private void initialize() {
        // Binding has to come first, because setupViews and setListeners use the bound views.
        ButterKnife.bind(this);
        setupViews();
        setListeners();

        // Notification launches carry only requestMasterId as a string extra, so the request is
        // fetched instead of read from the intent.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            NotificationType type = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));

            // Received and sent-request notifications both hide cancel at once. Later binding can
            // only hide it, never show it.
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

    private void setListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setupViews() {
        tvApplyingDateName.setText(R.string.applying_date);

        tvRequestStatusName.setText(R.string.request_status);

        tvCategoryOfZMSName.setText(R.string.category_of_zms);

        // One adapter instance lives for the whole screen; bindRequestData only swaps its items.
        adapter = new ZainMaSawaitPreviewAdapter(context);
        rvPerson.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        rvPerson.setHasFixedSize(true);
        rvPerson.setAdapter(adapter);
        // With nested scrolling off, the list does not take part in nested scrolling, and
        // scrolling is left to the enclosing view.
        rvPerson.setNestedScrollingEnabled(false);
    }


    private void readIntentExtras() {
        // The request object is expected under the shared object key.
        request = (RequestObject) getIntent().getExtras().get(Constants.extraObjectKey);
    }

    private void bindRequestData() {
        if (request != null) {
            // The date is cut from date-with-time down to day/month/year. A null date, status name
            // or category name leaves that value view unchanged, with no placeholder written.
            if (request.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(),
                        "yyyy-MM-dd hh:mm:ss",
                        "dd/MM/yyyy"));

            if (request.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());

            // The category shown is the one on the first affected user of the first detail entry,
            // and it is the only category shown in the header.
            if (request.getZmsDetailObjectsList().get(0).getZmsAffectedUserList().get(0).getZmsCategory().getNameEn() != null)
                tvCategoryOfZMSValue.setText(request.getZmsDetailObjectsList().get(0).getZmsAffectedUserList().get(0).getZmsCategory().getNameEn());

            // The adapter receives the full detail list as it is.
            if (request.getZmsDetailObjectsList() != null)
                adapter.setItems(request.getZmsDetailObjectsList());

            // Any status id other than the pending one hides the cancel button.
            if (request.getApprovalStatus() .getApprovalStatusId() != Constants.RequestStatus.PENDING.getId())
                bttnCancelButton.setVisibility(View.GONE);

            // The toolbar title is the request type's English name; setupToolbar is not called at
            // all when that name is null.
            if (request.getRequestTypes().getNameEn() != null) {
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bttnCancelButton:
                showLoading(getString(R.string.general_Loading), true);
                // Cancels by the held request's master id. Success hides the loader and then goes
                // back; failure keeps the screen open after the base callback handling.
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
