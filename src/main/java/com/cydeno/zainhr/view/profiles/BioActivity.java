/*
 * Lets the user edit a profile bio of up to 150 characters and send it to the server. onCreate
 * prefills the field from a UserObject passed in the launching intent and starts a live
 * remaining-characters counter, which the TextWatcher callbacks keep updated. Tapping save hides
 * the keyboard and calls ServerApi.updateBio. On success the activity returns the edited text to
 * its caller under "BIO_Text" with result code 2 and finishes; on failure it only hides the
 * progress bar.
 */
package com.cydeno.zainhr.view.profiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class BioActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private ProgressBar progressBar;
    private EditText bioEditText;
    private TextView saveText, charactersLeftText;
    /**
     * Characters still allowed, recomputed from maxLength minus the current text length each time
     * it is shown.
     */
    private int remainingCount;
    private int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio);
        maxLength = 150;
        charactersLeftText = (TextView) findViewById(R.id.txt_character_left);
        saveText = (TextView) findViewById(R.id.txt_save);
        bioEditText = (EditText) findViewById(R.id.edt_bio);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        saveText.setOnClickListener(this);
        // The prefill runs only when the extra under Constants.parcelableKey is a UserObject;
        // otherwise the field starts empty and the counter keeps its layout text.
        if (getIntent() != null && getIntent().getExtras().getParcelable(Constants.parcelableKey) != null && getIntent().getExtras().getParcelable(Constants.parcelableKey) instanceof UserObject) {
            UserObject userObject = getIntent().getExtras().getParcelable(Constants.parcelableKey);
            if (userObject != null && userObject.getUserLocal() != null && userObject.getUserLocal().getUserBio() != null) {
                bioEditText.setText(AppUtils.removeSkinTone(userObject.getUserLocal().getUserBio()));
                // Counted after removeSkinTone, so it reflects the shown text: a 40-character bio
                // leaves 110.
                remainingCount = maxLength - bioEditText.getText().length();
                charactersLeftText.setText(String.valueOf(remainingCount));

            }
        }
        // Registered after the prefill, so the initial count comes from the lines above rather
        // than from a change callback.
        bioEditText.addTextChangedListener(this);
    }

    private void saveBio() {
        progressBar.setVisibility(View.VISIBLE);
        ServerApi.getInstance(this).updateBio(bioEditText.getText().toString(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse serverResponse) {
                progressBar.setVisibility(View.GONE);
                if (serverResponse.getData( ) == null) return;
                UserObject userObject = (UserObject) serverResponse.getData();
                Intent i = new Intent();
                i.putExtra("BIO_Text", bioEditText.getText().toString());
                // The caller receives result code 2 and reads the saved bio from the "BIO_Text"
                // extra.
                setResult(2, i);
                finish();
            }

            @Override
            public void onFailure(ServerResponse failureResponse) {
                super.onFailure(failureResponse);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save:
                hideKeyboard(v);
                saveBio();
                break;
        }
    }

    /**
     * Hides the keyboard only when some view has focus, then moves focus to the given view, or
     * clears it when that view is null.
     */
    private void hideKeyboard(View view) {
        // Only act if some view currently has focus
        View view2 = this.getCurrentFocus();
        if (view2 != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
            if (view != null) {
                view.requestFocus();
            } else {
                view2.clearFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Below zero the label is not updated, so it stays at its last non-negative value, for
        // example 0, while the text is over the limit.
        remainingCount = maxLength - bioEditText.getText().length();
        if (remainingCount > -1)
            charactersLeftText.setText(String.valueOf(remainingCount));
    }
}
