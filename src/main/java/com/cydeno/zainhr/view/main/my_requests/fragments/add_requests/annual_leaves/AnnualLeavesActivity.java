/*
 * Builds an annual-leave request screen whose submit button stays disabled until the chosen dates
 * are checked with the server. A date change in DateTimeFromToViewHolder reaches onDelegateReady,
 * which calls checkDelegation. Success enables the button. A 422 shows the delegate row and sets
 * delegationRequired, and the user then picks a delegate through EmployeeSearchFragment, whose
 * result arrives in onActivityResult. On submit, delegationRequired decides whether
 * createDelegation runs before addRequest, and server failures clear the form and disable the
 * button again.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.annual_leaves;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.ChangeListener;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.DateTimeFromToViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.NextApproverViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.RequestNoteViewHolder;
import com.cydeno.zainhr.view.model.RewardItem;
import com.cydeno.zainhr.view.travel.CommonActivity;
import com.cydeno.zainhr.view.travel.EmployeeSearchFragment;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AnnualLeavesActivity extends BaseActivity implements ChangeListener {


    @BindView(R.id.btnRequest)
    Button btnRequest;
    private RequestTypeObject requestType;
    private DateTimeFromToViewHolder dateTimeView;
    private NextApproverViewHolder nextApproverView;
    private RequestNoteViewHolder noteView;
    @BindView(R.id.llDelegate)
    LinearLayout llDelegate;

    @BindView(R.id.txt_full_name)
    TextView tvName;
    /**
     * Personnel number of the picked delegate; it stays 0 until onActivityResult receives one and
     * is read only by submitDelegatedRequest.
     */
    private int delegatePfNumber;

    public AnnualLeavesActivity() {
        // Created here so onCreate can fill in the id and name from the intent; an absent extra
        // leaves that property at the RequestTypeObject default.
        this.requestType = new RequestTypeObject();
    }

    /**
     * Set when checkDelegation gets a 422 and cleared when the dates validate; while it is set
     * every submit goes through createDelegation first.
     */
    boolean delegationRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_leaves);
        // Must follow setContentView so the bound ids exist in the inflated layout; it fills
        // btnRequest, llDelegate and tvName and wires the click handlers.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("REQUEST TYPE ID")) {
                requestType.setId(getIntent().getIntExtra("REQUEST TYPE ID", 0));
            }
            if (getIntent().hasExtra("REQUEST TYPE NAME")) {
                requestType.setNameEn(getIntent().getStringExtra("REQUEST TYPE NAME"));
            }


        } else {
            finish();
        }
        setupToolbar(R.id.toolbar, R.id.toolbar_text, requestType.getNameEn(), true, null);
        initViews();
        // Starts disabled; only a successful validation in checkDelegation or a delegate picked in
        // onActivityResult enables it.
        btnRequest.setEnabled(false);
        btnRequest.setAlpha(0.5f);
    }

    /**
     * Sends the current from and to dates to validateAnnualLeave; it runs from onDelegateReady, so
     * each call there starts a fresh validation.
     */
    void checkDelegation() {
        showLoading(context.getString(R.string.general_Loading), false);
        serverApi.validateAnnualLeave(dateTimeView.getFromDate(), dateTimeView.getToDate(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                hideLoading();
                delegationRequired = false;
                btnRequest.setEnabled(true);
                btnRequest.setAlpha(1f);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
                // 422 means a delegate has to be chosen for these dates
                if (response.getErrorCode() == 422) {
                    llDelegate.setVisibility(View.VISIBLE);
                    delegationRequired = true;
                    showDialogWithActions(getString(R.string.general_attention), "Please Create Delegation", "Ok", null, null, null, true);
                } else {
                    showDialogWithActions("Error", response.getErrorMsg(), "Ok", null, null, null, true);
                    // Any other error discards the dates and note so the user starts over with new
                    // dates.
                    dateTimeView.clearDates();
                    noteView.clearNote();
                }
                // Runs in both branches: after a 422 the button comes back only once a delegate is
                // picked, after other errors only once new dates validate.
                btnRequest.setEnabled(false);
                btnRequest.setAlpha(0.5f);

            }
        });
    }

    /**
     * Registers the picked delegate for the same date range and only on success goes on to
     * submitRequest, so on this path the leave request is sent only after the delegation is
     * accepted.
     */
    void submitDelegatedRequest() {
        serverApi.createDelegation(delegatePfNumber, dateTimeView.getFromDate(), dateTimeView.getToDate(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                submitRequest();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                // A failed delegation resets the dates and note and disables the button, while
                // delegationRequired stays set.
                dateTimeView.clearDates();
                noteView.clearNote();
                btnRequest.setEnabled(false);
                btnRequest.setAlpha(0.5f);
            }
        });
    }

    private void initViews() {
        dateTimeView = new DateTimeFromToViewHolder(findViewById(R.id.dateTimeFromTo), true);
        // Registering this activity is what routes date edits to onDelegateReady.
        dateTimeView.setChangeListener(this);
        nextApproverView = new NextApproverViewHolder(findViewById(R.id.nextApprover), context, prefs);
        noteView = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
    }

    @OnClick
    public void btnDelegateClickListener() {
    }

    @OnClick
    public void llDelegateClickListener() {
        // An empty RewardItem is passed to the search screen under Constants.parcelableKey; the
        // picked employee comes back in a RewardItem read in onActivityResult.
        RewardItem requestsItem = new RewardItem();
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("FRAGMENT_NAME", EmployeeSearchFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.parcelableKey, requestsItem);
        intent.putExtra(Constants.parcelableKey, bundle);
        // Request code 1 is the value onActivityResult checks to recognise this result.
        startActivityForResult(intent, 1);
    }

    @OnClick
    public void btnRequestClickListener() {

        // Follows the last validation result: true sends createDelegation first, false sends the
        // leave request directly.
        if (delegationRequired) {
            submitDelegatedRequest();
        } else {
            submitRequest();
        }
    }

    private void submitRequest() {
        RequestObject request = new RequestObject();
        // An empty date stops here with a toast and nothing is sent.
        if (dateTimeView.getFromDate().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.from_date_empty), Toast.LENGTH_SHORT).show();
        } else if (dateTimeView.getToDate().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.to_date_empty), Toast.LENGTH_SHORT).show();
        } else {

            // Both dates are read as yyyy-MM-dd; after() is strict, so equal dates pass and only a
            // from date later than the to date is rejected.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date fromDate = null;
            Date toDate = null;
            try {
                fromDate = sdf.parse(dateTimeView.getFromDate());
                toDate = sdf.parse(dateTimeView.getToDate());
                if (fromDate.after(toDate)) {
                    showMessageWithFlag(getResources().getString(R.string.date_from_after_to_date), false);
                    return;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Disabled while the call is pending so a second click cannot send a duplicate;
            // success re-enables it.
            btnRequest.setEnabled(false);
            btnRequest.setAlpha(.5f);
            request.setFromDate(dateTimeView.getFromDate());
            request.setToDate(dateTimeView.getToDate());
            request.setNotes(noteView.getNoteText());
            request.setRequestTypes(requestType);
            showLoading(getString(R.string.general_Loading), true);
            serverApi.addRequest(request, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    btnRequest.setEnabled(true);
                    btnRequest.setAlpha(1);
                    hideLoading();
                    onRequestSent();
                }

                @Override
                public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                    btnRequest.setEnabled(false);
                    btnRequest.setAlpha(0.5f);
                    // On failure the whole form resets, including the delegate row and the picked
                    // name, so the user restarts from date selection.
                    llDelegate.setVisibility(View.GONE);

                    dateTimeView.clearDates();
                    noteView.clearNote();
                    tvName.setText("");
                    hideLoading();
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                // The search screen returns its RewardItem inside a bundle stored under
                // Constants.bundleKey, not directly in the intent.
                Bundle result = data.getBundleExtra(Constants.bundleKey);
                RewardItem reward = result.getParcelable(Constants.parcelableKey);
                if (reward != null) {
                    tvName.setText(reward.user.userName);
                    // The value goes through String.valueOf before Integer.valueOf, so any numeric
                    // form parses; non-numeric text throws NumberFormatException.
                    delegatePfNumber = Integer.valueOf(String.valueOf(reward.user.pfNumber));
                    btnRequest.setEnabled(true);
                    btnRequest.setAlpha(1f);
                }
            }
        }

    }

    @Override
    public void onDelegateReady() {
        // Reached through the ChangeListener registered in initViews.
        checkDelegation();
    }
}
