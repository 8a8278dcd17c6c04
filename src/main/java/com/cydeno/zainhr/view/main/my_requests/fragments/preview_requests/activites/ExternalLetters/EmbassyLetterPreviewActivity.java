/*
 * Displays an embassy-letter request read-only and lets the user cancel it while it is pending.
 * initialize runs in a fixed order: bind views, set labels and build the note holder, attach the
 * cancel listener, read the request object from the intent extras, then fill the value views.
 * There is no server fetch path; the request always comes from the extras. Cancelling calls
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
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class EmbassyLetterPreviewActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.tvApplyingDateName)
    TextView					tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView					tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView					tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView					tvRequestStatusValue;
    @BindView(R.id.tvToName)
    TextView					tvToName;
    @BindView(R.id.tvToValue)
    TextView					tvToValue;
    @BindView(R.id.tvLanguageName)
    TextView					tvLanguageName;
    @BindView(R.id.tvLanguageValue)
    TextView					tvLanguageValue;

    @BindView(R.id.bttnCancelButton)
    Button						bttnCancelButton;

    //DATA
    private RequestObject		request;

    //NOTE HOLDER
    private RequestNoteViewHolder requestNoteHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind(this) inside initialize looks up
        // the views.
        setContentView(R.layout.activity_embassy_letter_preview);
        initialize();
    }

    private void initialize()
    {
        ButterKnife.bind(this);

        setupLabels();
        setupListeners();

        // Runs after setupLabels, because bindRequestData writes the note into the holder built
        // there.
        readIntentRequest();

        bindRequestData();
    }

    private void setupListeners() {
        bttnCancelButton.setOnClickListener(this);
    }

    private void setupLabels() {
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);

        tvToName.setText(R.string.to);

        tvLanguageName.setText(R.string.language);

        // The holder wraps the noteRequest view and is configured read-only, with the body visible
        // and the note disabled.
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
        // Requires the intent to carry extras; the object under extraObjectKey is cast to
        // RequestObject.
        request = (RequestObject) getIntent().getExtras().get(Constants.extraObjectKey);
    }

    /**
     * Fills value views only when the request is non-null; each optional value is also checked
     * before it is shown.
     */
    private void bindRequestData()
    {
        if (request != null)
        {
            if(request.getCreationDate() != null){
                // Reformats "yyyy-MM-dd hh:mm:ss" into "dd/MM/yyyy", keeping only the date part.
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(request.getCreationDate(),
                        "yyyy-MM-dd hh:mm:ss",
                        "dd/MM/yyyy"));
            }

            if (request.getApprovalStatus().getNameEn() != null)
            {
                tvRequestStatusValue.setText(request.getApprovalStatus().getNameEn());
            }

            // Requires the request to carry letter details, since only the recipient itself is
            // null-checked, here and again for the language below.
            if (request.getExternalLetters().getToWhom() != null) {
                tvToValue.setText(request.getExternalLetters().getToWhom());

            }

            tvLanguageValue.setText(AppUtils.getLanguageName(context, request.getExternalLetters().getLangauge()));
            if (request.getNotes() != null) {
                requestNoteHolder.setNoteBody(AppUtils.removeSkinTone(request.getNotes()));
            }
            requestNoteHolder.setNoteHint("");

            // The cancel button remains visible only when the status id matches the PENDING id.
            if (request.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }

            // Requires the request type object to be present; only its English name is
            // null-checked before it becomes the toolbar title.
            if (request.getRequestTypes().getNameEn() != null) {
                setupToolbar(R.id.toolbar_ID, R.id.toolbar_title, request.getRequestTypes().getNameEn(), true, null);
            }
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Cancels by request master id. On success the activity goes back; on failure it stays
            // open with the progress dismissed.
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
