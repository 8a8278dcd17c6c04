/*
 * Builds and sends a letter request. The type id and name come from the launching intent, the
 * recipient comes from a to-whom form and the language from a radio group. The next-approver block
 * fills itself from stored preferences. Submitting checks the recipient, disables the button while
 * the server call runs and enables it again on either answer.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.letters;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.NextApproverViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.ToWhomViewHolder;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

/**
 * A letter request (bank commitment, embassy, salary or tax, by "REQUEST TYPE ID"): to whom, and
 * in which language (1 Arabic, 2 English).
 */
public class LettersRequestsActivity extends BaseActivity {
    /**
     * Assembled from the intent extras rather than received whole; only the id and the English
     * name are set.
     */
    private final RequestTypeObject requestType = new RequestTypeObject();
    private ToWhomViewHolder toWhomView;
    private RadioGroup languageGroup;
    private Button requestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letters_request);
        // A missing id extra gives 0.
        requestType.setId(getIntent().getIntExtra("REQUEST TYPE ID", 0));
        requestType.setNameEn(getIntent().getStringExtra("REQUEST TYPE NAME"));
        setupToolbar(R.id.toolbar, R.id.toolbar_text, requestType.getNameEn(), true, null);
        toWhomView = new ToWhomViewHolder(findViewById(R.id.letter_form));
        languageGroup = findViewById(R.id.letter_language);
        // No reference is kept: the holder fills its own views and fetches the approver by itself.
        new NextApproverViewHolder(findViewById(R.id.letter_next_approver), this, prefs);
        requestButton = findViewById(R.id.letter_request_button);
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });
    }

    private void submitRequest() {
        // A name of only whitespace counts as empty and stops the request with a message; the name
        // is trimmed again when it is stored.
        if (toWhomView.getName().trim().isEmpty()) {
            showMessageWithFlag(getString(R.string.letter_to_whom_empty), false);
            return;
        }
        RequestObject request = new RequestObject();
        request.setRequestTypes(requestType);
        request.setToWhom(toWhomView.getName().trim());
        // Any checked button other than the Arabic one, and also no selection (which returns -1),
        // sends 2.
        request.setLanguage(languageGroup.getCheckedRadioButtonId() == R.id.letter_language_arabic ? 1 : 2);
        // Disabled before the call so a second tap cannot send a duplicate request; both callbacks
        // enable it again.
        requestButton.setEnabled(false);
        showLoading(getString(R.string.general_Loading), true);
        serverApi.addRequest(request, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                requestButton.setEnabled(true);
                onRequestSent();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
                requestButton.setEnabled(true);
            }
        });
    }
}
