/*
 * Form for an access-card request. The request type arrives as a parcelable argument and drives
 * both the title and the fee, and the fee is chosen from the user's profile, fetched
 * asynchronously, by whether this is a second-time request. Submitting sends a RequestObject with
 * the typed note and that type, keeps the button disabled until the server answers, then opens the
 * main screen on success.
 */
package com.cydeno.zainhr.view.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestOptionsObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class AccessCardFragment extends BaseFragment implements View.OnClickListener {

    private EditText noteEdit;
    private Button submitButton;
    private TextView feesText;
    private RequestTypeObject requestType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_access_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies to the activity's window, so the screen pans to keep the note field above the
        // keyboard instead of resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        noteEdit = (EditText) view.findViewById(R.id.edt_note);
        submitButton = (Button) view.findViewById(R.id.btn_request);
        submitButton.setOnClickListener(this);
        feesText = (TextView) view.findViewById(R.id.txt_fees);


        // Without this argument requestType stays null and submit does nothing.
        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            requestType = getArguments().getParcelable(Constants.parcelableKey);

            if (getActivity() != null && getActivity() instanceof MainActivity) {
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity)getActivity()).setDrawerEnabled(false);
            }
        }

        loadFees();
    }

    private void loadFees(){
        // The uid is empty if none was saved; the profile call is made anyway.
        String uid = prefs.getString("uid", "");

        appManager.getUserProfile(uid, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The answer can arrive after the fragment is detached, when getResources would
                // throw, so it is dropped then.
                if (response.getData() == null || !isAdded()) return;

                UserLocalObject user = (UserLocalObject) response.getData();
                if (user == null) return;

                RequestOptionsObject options = requestType.getRequestOptions();

                // Example: a second-time user with a second-time price of 5 gets fees 5; a price
                // of 0 or less leaves fees at 0 and the text hidden.
                int fees = 0;
                if (user.isSecondTimeRequest()) {
                    if (options.getPriceSecondTimeAccessCard() > 0) {
                        fees = options.getPriceSecondTimeAccessCard();
                    }
                } else {
                    if (options.getPriceFirstTimeAccessCard() > 0) {
                        fees = options.getPriceFirstTimeAccessCard();
                    }
                }

                if (fees > 0) {
                    String txt = getResources().getString(R.string.access_card_fees, fees);
                    feesText.setText(txt);
                    feesText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the text's space in the layout.
                    feesText.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFailure(ServerResponse response) {
                // Failure gets only the base callback's handling; the fee text keeps whatever
                // state it had.
                super.onFailure(response);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.btn_request) {
            if (requestType == null) return;
            // Disabled and dimmed so a second tap cannot send a duplicate while the call runs.
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);


            RequestObject request = new RequestObject();
            request.setNotes(noteEdit.getText().toString());
            request.setRequestTypes(requestType);

            showLoading(getString(R.string.general_Loading), true);

            appManager.addRequest(request, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    refreshActivityContent();

                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1f);

                    openMainActivity();
                }

                @Override
                public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                    // Re-enabled on failure so the user can try again.
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1f);

                    refreshActivityContent();
                }
            });
        }
    }
}
