/*
 * Displays one external-letter request read-only: applying date, status, recipient, language and
 * note, plus a cancel action. When a requestMasterId string extra is present, the request is
 * fetched through getRequestById, and the notification type extra decides which tab requestsTab
 * records. Otherwise the request object is read from the intent extras. Both paths finish in
 * bindRequestData, which fills only the values that are present. The cancel button calls
 * cancelSentRequest and closes the screen on success.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters;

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

public class BankCommitmentPreviewActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName) TextView		tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView					tvRequestStatusValue;
    @BindView(R.id.tvToName)
    TextView					tvToName;
    @BindView(R.id.tvToValue)
    TextView					tvToValue;
    @BindView(R.id.tvLanguageName) TextView		tvLanguageName;
    @BindView(R.id.tvLanguageValue)
    TextView					tvLanguageValue;

    @BindView(R.id.bttnCancelButton)
    Button						bttnCancelButton;


    //NOTE HOLDER
    private RequestNoteViewHolder		requestNoteHolder;

    //DATA
    private RequestObject request;

    //TAB WHERE THIS REQUEST CAME FROM
    private MyRequestsFragment.Requests requestsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because ButterKnife.bind(this) looks up views
        // in the activity's content.
        setContentView(R.layout.activity_bank_commitment_preview);
        initialize();
    }



    private void initialize()
    {
        ButterKnife.bind(this);

        // Labels and the note holder are set up before any data binding, because bindRequestData
        // writes the note into requestNoteHolder.
        setupLabels();
        setupListeners();

        // A non-null requestMasterId extra selects the fetch path, and the object extra is then
        // never read.
        if (getIntent() != null && getIntent().getStringExtra("requestMasterId") != null)
        {
            // The fetch is asynchronous, so the value views stay empty until onSuccess binds the
            // response.
            loadRequest(getIntent().getStringExtra("requestMasterId"));
            // Requires the notification type extra to be present and numeric; parseInt throws
            // NumberFormatException otherwise.
            NotificationType notificationType = NotificationType.findByType(Integer.parseInt(getIntent().getStringExtra(Constants.notificationTypeKey)));
            // Both recognised types hide the cancel button. For any other type, requestsTab stays
            // null and the button's visibility is left to bindRequestData.
            if (notificationType == NotificationType.RECEIVE_REQUEST)
            {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.RECEIVED_REQUESTS;
            }
            else if (notificationType == NotificationType.REQUEST)
            {
                bttnCancelButton.setVisibility(View.GONE);
                requestsTab = MyRequestsFragment.Requests.HISTORY_REQUESTS;
            }
        }
        else
        {
            readIntentRequest();
            bindRequestData();
        }
    }

    // method for get request
    public void loadRequest(String requestMasterId) {

        // will run progress
        showLoading(getString(R.string.general_Loading), true);

        //will load the request
        serverApi.getRequestById(requestMasterId, new ResponseCallback(){
            @Override
            public void onSuccess(ServerResponse serverResponse) {

                // will stop the progress
                hideLoading();

                // A null response or one that is not a RequestObject leaves request unchanged and
                // the views unfilled. In either case the progress has already been dismissed.
                if (serverResponse.getData() instanceof RequestObject) {

                    // cast data to request object
                    request = (RequestObject)serverResponse.getData();
                    bindRequestData();
                }
            }

            @Override
            public void onFailure(ServerResponse serverResponse) {
                // Runs ResponseCallback's default failure handling, then dismisses the progress
                // shown by loadRequest.
                super.onFailure(serverResponse);
                // will stop the progress
                hideLoading();
            }
        });
    }

    private void setupListeners()
    {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setupLabels()
    {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);

        tvToName.setText(R.string.to);

        tvLanguageName.setText(R.string.language);

        // The note section is configured read-only: the title and body are visible, the hint and
        // the upper and bottom parts are hidden, the container is transparent, and the note is
        // disabled.
        requestNoteHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
        requestNoteHolder
                .setNoteTitle(getString(R.string.note))
                .setNoteHint("")
                .setNoteVisibility(View.GONE)
                .setNoteBodyVisibility(View.VISIBLE)
                .setUpperVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context, R.color.transparent))
                .setNoteEnabled(false);
    }

    private void readIntentRequest()
    {
        // Requires the intent to carry extras; the value stored under extraObjectKey is cast to
        // RequestObject.
        request = (RequestObject) getIntent().getExtras().get(Constants.extraObjectKey);
    }

    /**
     * Fills each value view only when its source is non-null; a null request leaves every value
     * view empty.
     */
    private void bindRequestData()
    {
        if (request != null)
        {
            if(request.getCreationDate() != null){
                // Converts from the "yyyy-MM-dd hh:mm:ss" pattern to "dd/MM/yyyy", keeping only
                // the day, month and year.
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(),
                        "yyyy-MM-dd hh:mm:ss",
                        "dd/MM/yyyy"));
            }

            if (request.getApprovalStatus().getNameEn() != null)
            {
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());
            }

            // The recipient is shown only when both the letter details and the recipient itself
            // are present.
            if (request.getExternalLetters() != null && request.getExternalLetters().getToWhom() != null)
            {
                tvToValue.setText(request.getExternalLetters().getToWhom());
            }

            tvLanguageValue.setText(AppUtils.getLanguageName(context, request.getExternalLetters().getLangauge()));

            if (request.getNotes() != null)
            {
                // The note text is passed through AppUtils.removeSkinTone before it is shown.
                requestNoteHolder.setNoteBody(AppUtils.removeSkinTone(request.getNotes()));
            }

            // Cancelling is offered only while the status id equals the PENDING id; any other
            // status hides the button.
            if (request.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }

            if ((request.getRequestTypes()) != null && request.getRequestTypes().getNameEn() != null)
            {
                // The toolbar title is the request type's English name. If that name is absent,
                // setupToolbar is not called here.
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);
            }
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Sends the request master id. On success, onBackPressed closes the preview; on
            // failure, the screen stays open with the progress dismissed.
            case R.id.bttnCancelButton:
                // will run progress
                showLoading(getString(R.string.general_Loading), true);

                //will cancel the request
                serverApi.cancelSentRequest(request.getRequestMasterId(), new ResponseCallback(){
                    @Override
                    public void onSuccess(ServerResponse serverResponse) {

                        // will stop the progress
                        hideLoading();
                        onBackPressed();

                    }

                    @Override
                    public void onFailure(ServerResponse serverResponse) {
                        super.onFailure(serverResponse);
                        // will stop the progress
                        hideLoading();
                    }
                });

                break;
            default:
                break;
        }
    }

}
