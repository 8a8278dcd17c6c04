/*
 * Shows a read-only preview of one diesel request and lets the user cancel it while it is still
 * pending. The request comes from one of two places. When the launching intent carries a
 * "requestMasterId" string, it is fetched from the server by that id and the screen fills in when
 * the response arrives. Otherwise a whole RequestObject is read from the intent extras and shown
 * at once. onCreate binds views, sets the fixed labels and two read-only text blocks, then picks
 * the source. populateViews and the cancel click both read the shared requestObject field, and
 * populateViews shows nothing while that field is null.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans;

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
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment.Requests;
import com.cydeno.zainhr.view.notification.NotificationType;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class DieselPreviewActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;

    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;

    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;

    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;

    @BindView(R.id.tvNumberOfLitersName)
    TextView tvNumberOfLitersName;

    @BindView(R.id.tvNumberOfLitersValue)
    TextView tvNumberOfLitersValue;

    @BindView(R.id.tvDeductionFromName)
    TextView tvDeductionFromName;

    @BindView(R.id.tvDeductionFromValue)
    TextView tvDeductionFromValue;

    @BindView(R.id.tvAmountFromAllowanceName)
    TextView tvAmountFromAllowanceName;

    @BindView(R.id.tvAmountFromAllowanceValue)
    TextView tvAmountFromAllowanceValue;

    @BindView(R.id.tvNumberOfInstallmentsName)
    TextView tvNumberOfInstallmentsName;

    @BindView(R.id.tvNumberOfInstallmentsValue)
    TextView tvNumberOfInstallmentsValue;

    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;

    /**
     * Row holding the allowance amount; the whole row is hidden when the diesel is not deducted
     * from allowance, so its label goes with the value.
     */
    @BindView(R.id.allowances_linearLayout_ID)
    LinearLayout allowanceLinearLayout;


    /**
     * Request on screen. It is set from the intent extra or from the server response, and read by
     * populateViews and the cancel click.
     */
    private RequestObject requestObject;

    /**
     * Text blocks borrowed from the add-request form; setLabels turns them into display-only
     * blocks and populateViews fills their bodies.
     */
    private RequestNoteViewHolder deliveryAddressViewHolder, noteViewHolder;

    /**
     * Set in init from the notification type, to RECEIVED_REQUESTS or HISTORY_REQUESTS; it stays
     * null on the intent-extra path.
     */
    private Requests requestsType;

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diesel_preview);

        init();
    }

    private void init () {

        // Must run before setLabels and setListeners, because both dereference the bound views.
        ButterKnife.bind(this);

        setLabels();
        setListeners();

        // A requestMasterId extra marks a launch by id; without it, the full object is expected
        // under Constants.extraObjectKey.
        if ((getIntent() != null) && (getIntent().getStringExtra("requestMasterId") != null)) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The notification type arrives as a numeric string and is parsed, then mapped through
            // NotificationType.findByType.
            NotificationType type = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            // Both received-request and history notifications hide the cancel button. For any
            // other type it stays visible until populateViews checks the status.
            if (type == NotificationType.RECEIVE_REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsType = Requests.RECEIVED_REQUESTS;
            } else if (type == NotificationType.REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsType = Requests.HISTORY_REQUESTS;
            }
        } else {
            loadRequestFromIntent();
            // Called right away here because the object is already in memory, unlike the server
            // path where the callback calls it.
            populateViews();
        }
    }

    private void setListeners () {

        bttnCancelButton.setOnClickListener(this);
    }

    private void setLabels () {

        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        tvNumberOfLitersName.setText(R.string.number_of_liters);
        tvDeductionFromName.setText(R.string.deduction_from);
        tvAmountFromAllowanceName.setText(R.string.amount_from_allowance);
        tvNumberOfInstallmentsName.setText(R.string.number_of_installments);

        deliveryAddressViewHolder = new RequestNoteViewHolder(findViewById(R.id.tvDeliveryAddressIncludeView));
        // Display-only setup: title set, hint empty, input part and upper/bottom parts hidden,
        // transparent background and editing disabled, so only the body text shows.
        deliveryAddressViewHolder.setNoteTitle(getString(R.string.delivery_address)).setNoteHint("").setNoteVisibility(View.GONE).setNoteBodyVisibility(View.VISIBLE).setUpperVisibility(View.GONE).setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent)).setNoteEnabled(false);

        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.tvNoteIncludeView));
        noteViewHolder.setNoteTitle(getString(R.string.note)).setNoteHint("").setNoteVisibility(View.GONE).setNoteBodyVisibility(View.VISIBLE).setUpperVisibility(View.GONE).setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent)).setNoteEnabled(false);
    }

    private void loadRequestFromIntent () {

        // Reads the extra with getExtras().get and casts it, so the extra stored under that key
        // must be a RequestObject.
        requestObject = (RequestObject) getIntent().getExtras().get(Constants.extraObjectKey);
    }


    /**
     * Date, status name, notes, delivery address and toolbar title are written only when non-null.
     * The diesel figures are written with String.valueOf, with no formatting.
     */
    private void populateViews () {

        if (requestObject != null) {

            if (requestObject.getCreationDate() != null) {

                // Reparses from yyyy-MM-dd hh:mm:ss to dd/MM/yyyy, so the time part is dropped
                // from the display.
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));
            }

            if (requestObject.getApprovalStatus().getNameEn() != null) {

                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            }

            tvNumberOfLitersValue.setText(String.valueOf(requestObject.getDiesel().getLiterQuantity()));
            // With both flags set, this shows the allowance and payroll labels joined by "/"; see
            // getDeductionText.
            tvDeductionFromValue.setText(getDeductionText(requestObject.getDiesel().isAllowance(), requestObject.getDiesel().isPayRoll()));

            if (requestObject.getDiesel().isAllowance()) {
                tvAmountFromAllowanceValue.setText(String.valueOf(requestObject.getDiesel().getAllowanceAmount()));
            } else {
                allowanceLinearLayout.setVisibility(View.GONE);
            }

            tvNumberOfInstallmentsValue.setText(String.valueOf(requestObject.getDiesel().getInstallementsCount()));
            if (requestObject.getNotes() != null) {
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            }
            if (requestObject.getDiesel().getDeliveryAddress() != null) {
                deliveryAddressViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getDiesel().getDeliveryAddress()));
            }
            // Cancelling is offered only for a pending request; any other status id hides the
            // button.
            if (requestObject.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }
            if (requestObject.getRequestTypes().getNameEn() != null) {

                // The toolbar title is the request type's English name; when that name is null,
                // the toolbar is not set up here at all.
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(), true, null);

            }

        }

    }

    /**
     * Shows a loading dialog, then fetches the request by id. On success it stores and renders the
     * request; data that is not a RequestObject just hides the loader.
     */
    public void loadRequest (String requestMasterId) {

        showLoading(getString(R.string.general_Loading), true);

        serverApi.getRequestById(requestMasterId, new ResponseCallback() {
            @Override
            public void onSuccess (ServerResponse response) {

                hideLoading();
                if (response.getData() instanceof RequestObject) {
                    requestObject = (RequestObject) response.getData();
                    populateViews();
                }
            }

            @Override
            public void onFailure (ServerResponse response) {

                // Runs ResponseCallback's own failure handling first, then hides the loader; the
                // screen stays open with empty values.
                super.onFailure(response);
                hideLoading();
            }
        });

    }

    /**
     * Joins the labels of the set flags with "/". Allowance only gives the allowance string;
     * payroll only gives the payroll string; both give allowance + "/" + payroll; neither gives an
     * empty string.
     */
    private String getDeductionText (boolean isAllowance, boolean isPayroll) {

        String text = "";
        if (isAllowance) {
            text = text + getString(R.string.allowance);
        }

        if (isPayroll) {
            // The separator is added only when an allowance label comes before it.
            if (!text.isEmpty()) {
                text = text + "/" + getString(R.string.payroll);
            } else {
                text = text + getString(R.string.payroll);
            }
        }
        return text;
    }


    @Override
    public void onClick (View v) {

        switch (v.getId()) {

            // The cancel button is the only view this class registers as a listener.
            case R.id.bttnCancelButton:

                showLoading(getString(R.string.general_Loading), true);
                // Cancels by the shown request's master id. On success it leaves via
                // onBackPressed; on failure the screen stays open.
                serverApi.cancelSentRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
                    @Override
                    public void onSuccess (ServerResponse response) {

                        hideLoading();
                        onBackPressed();
                    }

                    @Override
                    public void onFailure (ServerResponse response) {

                        super.onFailure(response);
                        hideLoading();
                    }
                });
                break;
        }

    }

}
