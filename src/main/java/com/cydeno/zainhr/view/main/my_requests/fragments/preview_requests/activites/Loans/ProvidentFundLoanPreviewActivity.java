/*
 * Shows a read-only preview of one provident fund loan request and lets the user cancel it while
 * it is pending. The request is either fetched from the server, when the launching intent carries
 * a "requestMasterId" string, or read as a whole RequestObject from the intent extras. onCreate
 * binds views, sets the fixed labels and a read-only note block, then picks the source. In the
 * fetch case, populateViews runs inside the server callback. populateViews and the cancel click
 * share the requestObject field, and nothing is rendered while it is null.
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

public class ProvidentFundLoanPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;

    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;

    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;

    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;

    @BindView(R.id.tvMonthlyBankInstallmentName)
    TextView tvMonthlyBankInstallmentName;

    @BindView(R.id.tvMonthlyBankInstallmentValue)
    TextView tvMonthlyBankInstallmentValue;

    @BindView(R.id.tvRequestedAmountName)
    TextView tvRequestedAmountName;

    @BindView(R.id.tvRequestedAmountValue)
    TextView tvRequestedAmountValue;

    @BindView(R.id.tvOtherIncomeName)
    TextView tvOtherIncomeName;

    @BindView(R.id.tvOtherIncomeValue)
    TextView tvOtherIncomeValue;

    @BindView(R.id.tvOtherIncomeAmountName)
    TextView tvOtherIncomeAmountName;

    @BindView(R.id.tvOtherIncomeAmountValue)
    TextView tvOtherIncomeAmountValue;

    @BindView(R.id.tvNumberOfInstallmentsName)
    TextView tvNumberOfInstallmentsName;

    @BindView(R.id.tvNumberOfInstallmentsValue)
    TextView tvNumberOfInstallmentsValue;

    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;


    /**
     * Row with the other-income amount, hidden when the request declares no other income.
     */
    @BindView(R.id.provident_otherIncomeAmount_linearLayout_ID)
    LinearLayout providentLinearLayout;


    /**
     * Set from the intent extra or the server response; read by populateViews and the cancel
     * click.
     */
    private RequestObject requestObject;

    /**
     * Note block reused from the add-request form, made display-only in setLabels.
     */
    private RequestNoteViewHolder noteViewHolder;
    /**
     * Set in init from the notification type; it stays null on the intent-extra path.
     */
    private Requests requestsType;

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provident_fund_loan_preview);

        init();

    }

    private void init () {

        ButterKnife.bind(this);

        setLabels();
        setListeners();

        // A requestMasterId extra marks a launch by id; otherwise the object is expected under
        // Constants.extraObjectKey.
        if ((getIntent() != null) && (getIntent().getStringExtra("requestMasterId") != null)) {
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // The notification type arrives as a numeric string and is mapped through
            // NotificationType.findByType.
            NotificationType type = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            // Received-request and history notifications both hide cancel; other types leave it
            // for populateViews to decide by status.
            if (type == NotificationType.RECEIVE_REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsType = Requests.RECEIVED_REQUESTS;
            } else if (type == NotificationType.REQUEST) {
                bttnCancelButton.setVisibility(View.GONE);
                requestsType = Requests.HISTORY_REQUESTS;
            }
        } else {
            loadRequestFromIntent();
            // Runs at once because the object is already in memory.
            populateViews();
        }
    }

    /**
     * Shows a loader, fetches the request by id, and renders it only when the response data is a
     * RequestObject.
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

                // Runs ResponseCallback's own failure handling, then hides the loader; the fields
                // stay empty.
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    private void setListeners () {

        bttnCancelButton.setOnClickListener(this);
    }

    private void setLabels () {

        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        // These labels pass a String from getString, where the first two pass the resource id;
        // setText shows the same text either way.
        tvMonthlyBankInstallmentName.setText(getString(R.string.monthly_bank_installment));
        tvRequestedAmountName.setText(getString(R.string.requested_amount));
        tvOtherIncomeName.setText(getString(R.string.other_income));
        tvOtherIncomeAmountName.setText(getString(R.string.other_income_amount));
        tvNumberOfInstallmentsName.setText(getString(R.string.number_of_installments));

        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
        // Display-only setup: hint empty, input and upper/bottom parts hidden, transparent
        // background and editing disabled.
        noteViewHolder.setNoteTitle(getString(R.string.note)).setNoteHint("").setNoteVisibility(View.GONE).setNoteBodyVisibility(View.VISIBLE).setUpperVisibility(View.GONE).setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent)).setNoteEnabled(false);
    }

    private void loadRequestFromIntent () {

        // The extra is cast, so the value stored under extraObjectKey must be a RequestObject.
        requestObject = (RequestObject) getIntent().getExtras().get(Constants.extraObjectKey);
    }

    private void populateViews () {

        if (requestObject != null) {
            if (requestObject.getCreationDate() != null) {
                // Reparses from yyyy-MM-dd hh:mm:ss to dd/MM/yyyy, dropping the time part.
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"));
            }
            if (requestObject.getApprovalStatus().getNameEn() != null) {
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            }
            // Loan figures come from getProvidenLoans() and are shown with String.valueOf, so no
            // currency or grouping formatting is applied.
            tvMonthlyBankInstallmentValue.setText(String.valueOf(requestObject.getProvidenLoans().getCurrentBankInstallementAmount()));
            tvRequestedAmountValue.setText(String.valueOf(requestObject.getProvidenLoans().getRequestedLoanAmount()));
            // toYesNo gives the fixed English "Yes" or "No", not a string resource.
            tvOtherIncomeValue.setText(String.valueOf(toYesNo(requestObject.getProvidenLoans().isThereOtherIncomeAmount())));
            // With no other income, the amount row is hidden, so only the "No" answer shows.
            if (!requestObject.getProvidenLoans().isThereOtherIncomeAmount()) {
                providentLinearLayout.setVisibility(View.GONE);
            }
            // Written whatever the flag is; when the row was hidden above, this value is not seen.
            tvOtherIncomeAmountValue.setText(String.valueOf(requestObject.getProvidenLoans().getOtherIncomeAmount()));
            tvNumberOfInstallmentsValue.setText(String.valueOf(requestObject.getProvidenLoans().getInstallementsCount()));

            if (requestObject.getNotes() != null) {
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            }
            // Cancel stays visible only for a pending status id.
            if (requestObject.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }
            if (requestObject.getRequestTypes().getNameEn() != null) {

                // The toolbar title is the request type's English name; the toolbar is skipped
                // when that name is null.
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, requestObject.getRequestTypes().getNameEn(), true, null);

            }
        }
    }


    @Override
    public void onClick (View v) {

        switch (v.getId()) {

            // Cancel is the only view this class registers as a listener.
            case R.id.bttnCancelButton:

                showLoading(getString(R.string.general_Loading), true);
                // Cancels by the shown request's master id. On success it goes back with
                // onBackPressed; on failure it hides the loader and stays open.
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

    /**
     * Maps true to "Yes" and false to "No".
     */
    private String toYesNo (boolean flag) {

        return flag ? "Yes" : "No";
    }
}
