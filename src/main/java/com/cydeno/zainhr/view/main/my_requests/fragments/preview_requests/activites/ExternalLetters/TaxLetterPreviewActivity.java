/*
 * Shows a read-only preview of a submitted tax letter request that arrives in the launching
 * Intent. onCreate inflates the layout and calls initViews, which binds the views, sets the fixed
 * labels and the note panel, reads the request object and request type from the extras, and then
 * fills the value fields. That order lets showRequestDetails rely on both requestObject and
 * noteViewHolder. When onClick is given the cancel button, it sends a cancel request for the shown
 * request and closes the screen on success.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters;

import android.content.Intent;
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
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class TaxLetterPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvApplyingDateName)
    TextView tvApplyingDateName;
    @BindView(R.id.tvApplyingDateValue)
    TextView tvApplyingDateValue;
    @BindView(R.id.tvRequestStatusName)
    TextView tvRequestStatusName;
    @BindView(R.id.tvRequestStatusValue)
    TextView tvRequestStatusValue;
    @BindView(R.id.tvToName)
    TextView tvToName;
    @BindView(R.id.tvToValue)
    TextView tvToValue;
    @BindView(R.id.tvLanguageName)
    TextView tvLanguageName;
    @BindView(R.id.tvLanguageValue)
    TextView tvLanguageValue;
    @BindView(R.id.bttnCancelButton)
    Button bttnCancelButton;
    /**
     * The request being previewed, read from the extras under Constants.extraObjectKey. If it is
     * null, no value field is filled.
     */
    private RequestObject requestObject;
    private RequestNoteViewHolder noteViewHolder;
    /**
     * The request type, read from the extras under Constants.requestTypeKey and cast to
     * MyRequestsFragment.Requests.
     */
    MyRequestsFragment.Requests requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_letter_preview);
        initViews();
    }

    private void initViews(){
        // Binding has to come first because setTexts dereferences the bound TextViews.
        ButterKnife.bind(this);
        setTexts();
        readIntentExtras();
        // This runs last so that requestObject and noteViewHolder are already set.
        showRequestDetails();
    }


    private void setTexts(){
        tvApplyingDateName.setText(R.string.applying_date);
        tvRequestStatusName.setText(R.string.request_status);
        tvToName.setText(R.string.to);
        tvLanguageName.setText(R.string.language);
        // Makes the note panel display-only: the header, upper and bottom parts are hidden, the
        // body is shown, the background is transparent and input is disabled.
        noteViewHolder = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
        noteViewHolder.setNoteTitle(getString(R.string.note)).setNoteHint("").setNoteVisibility(View.GONE)
                .setNoteBodyVisibility(View.VISIBLE)
                .setUpperVisibility(View.GONE).setBottomVisibility(View.GONE)
                .setContainerColor(ContextCompat.getColor(context,R.color.transparent))
                .setNoteEnabled(false);
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        // getExtras is dereferenced directly here, so the Intent is expected to carry extras.
        requestObject = (RequestObject) intent.getExtras().get(Constants.extraObjectKey);
        requestType = (MyRequestsFragment.Requests) intent.getExtras().get(Constants.requestTypeKey);
    }

    private void showRequestDetails(){
        if (requestObject != null) {
            if (requestObject.getCreationDate() != null)
                tvApplyingDateValue.setText(AppUtils.convertDateFormat(requestObject.getCreationDate(),"yyyy-MM-dd hh:mm:ss","dd/MM/yyyy"));
            if (requestObject.getApprovalStatus().getNameEn() != null)
                tvRequestStatusValue.setText(requestObject.getApprovalStatus().getNameEn());
            if (requestObject.getExternalLetters().getToWhom() != null)
                tvToValue.setText(requestObject.getExternalLetters().getToWhom());
            // The language value is turned into a display name by AppUtils.getLanguageName using
            // the activity context.
            tvLanguageValue.setText(AppUtils.getLanguageName(context,requestObject.getExternalLetters().getLangauge()));
            if (requestObject.getNotes() != null)
                noteViewHolder.setNoteBody(AppUtils.removeSkinTone(requestObject.getNotes()));
            // Clears the hint again, so it stays empty whether or not the request has notes.
            noteViewHolder.setNoteHint("");

            // Any status other than PENDING hides the cancel button, so only pending requests
            // offer cancelling.
            if (requestObject.getApprovalStatus().getApprovalStatusId() != Constants.RequestStatus.PENDING.getId()) {
                bttnCancelButton.setVisibility(View.GONE);
            }
            if (requestObject.getRequestTypes().getNameEn() != null)
                setupToolbar(R.id.toolbar_ID,R.id.toolbar_title,requestObject.getRequestTypes().getNameEn(),true, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bttnCancelButton:
                showLoading(getString(R.string.general_Loading), true);
                // Sends the cancel for this request's master id while the loading indicator is
                // shown.
                serverApi.cancelSentRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        hideLoading();
                        // After a successful cancel the loader is hidden and onBackPressed leaves
                        // the preview.
                        onBackPressed();
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        // The callback's default failure handling runs, then the loader is hidden.
                        // The screen stays open.
                        super.onFailure(response);
                        hideLoading();
                    }
                });
                break;
        }
    }
}
