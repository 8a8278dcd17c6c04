/*
 * Shows one access-card request with its applying date, approval status, note, toolbar title and
 * an estimated fee, plus a button that cancels the request while it is pending. initialize picks
 * where the request comes from: the object passed in the launching intent, or a fetch by id when
 * the screen is opened from a notification. Both paths end in showRequestDetails, which fills the
 * views and then calls loadUserFees. The request field is shared by these steps and by the cancel
 * click, so the views must be bound and the note holder built before any of them run.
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
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.RequestNoteViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.notification.NotificationType;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class AccessCardPreviewActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.tvFeesRequest)
    TextView tvFeesRequest;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;

    /**
     * Note panel built once in initLabels as a read-only body with its title shown and its upper
     * and bottom parts hidden; showRequestDetails later fills the body.
     */
    private RequestNoteViewHolder noteHolder;

    private RequestObject request;
    private MyRequestsFragment.Requests requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_card_preview);

        initialize();

    }

    /**
     * Fetches the request by its master id and, when the response data is a RequestObject, stores
     * it and fills the screen. The loading indicator is hidden first on success, so data of any
     * other type leaves the views as initLabels set them.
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
                // The base callback's failure handling runs before the indicator is hidden;
                // request is not set, so the detail views stay empty.
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    /**
     * Order matters: views must be bound before initLabels and setListeners touch them, and
     * noteHolder must exist before showRequestDetails writes the note body.
     */
    private void initialize() {
        ButterKnife.bind(this);
        initLabels();
        setListeners();
        // A requestMasterId extra marks a launch from a notification; the request is fetched by
        // id, so the views fill in asynchronously after this method returns.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The notification type arrives as a string extra and is parsed to an int for the
            // lookup. For received requests and plain request notifications the cancel button is
            // hidden at once; any other type leaves it to the status check in showRequestDetails.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            if (notificationType == NotificationType.RECEIVE_REQUEST) {
                requestType = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            } else if (notificationType == NotificationType.REQUEST) {
                requestType = MyRequestsFragment.Requests.HISTORY_REQUESTS;
                bttnCancelButton.setVisibility(View.GONE);
            }
        } else {
            // Without the id, the whole RequestObject is read from the extras under
            // extraObjectKey, so the details can be shown right away.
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
     * Does nothing while request is null; each text is written only when its source value is
     * non-null, so a missing value leaves that view's text untouched.
     */
    private void showRequestDetails() {
        if (request != null) {
            // The creation date is read with the yyyy-MM-dd hh:mm:ss pattern and shown with
            // dd/MM/yyyy, so only day, month and year reach the screen.
            if (request.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));

            if (request.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());

            if (request.getNotes() != null)
                noteHolder.setNoteBody(AppUtils.removeSkinTone(request.getNotes()));
            noteHolder.setNoteHint("");

            // The cancel button is only ever hidden here, never shown again, so a button hidden in
            // initialize stays hidden even for a pending request, and any non-pending request
            // loses it.
            if (request.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }

            // setupToolbar is called only when the request type has an English name, which then
            // becomes the title.
            if (request.getRequestTypes().getNameEn() != null)
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);

            // Fees are asked for once the request is shown, as buildFeesText reads its options.
            loadUserFees();
        }
    }

    /**
     * Looks up the signed-in user's profile by the uid kept in prefs and writes the fee line from
     * it; non-null profile data is cast to UserLocalObject, and a null result leaves the fee text
     * unchanged.
     */
    private void loadUserFees() {
        showLoading(context.getString(R.string.general_Loading), false);
        String userName = prefs.getString("uid", "");
        serverApi.getUserProfile(userName, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (response.getData() != null) {
                    UserLocalObject userLocalObject = (UserLocalObject) response.getData();
                    tvFeesRequest.setText(buildFeesText(userLocalObject));
                }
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
     * Chooses the second-time or first-time access-card price from the request type's options by
     * the profile's isSecondTimeRequest flag. For a price of 15 the text reads "* 15 " followed by
     * the may_apply_as string.
     */
    private String buildFeesText(UserLocalObject userLocalObject) {
        if (userLocalObject.isSecondTimeRequest()) {
            return "* " + request.getRequestTypes().getRequestOptions().getPriceSecondTimeAccessCard() + " " + getString(R.string.may_apply_as);
        } else {
            return "* " + request.getRequestTypes().getRequestOptions().getPriceFirstTimeAccessCard() + " " + getString(R.string.may_apply_as);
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
