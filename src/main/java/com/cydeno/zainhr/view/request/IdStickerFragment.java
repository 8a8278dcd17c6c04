/*
 * Form for an ID-sticker request: the request type comes from the parcelable argument and sets the
 * title, and submit sends a RequestObject with the typed note and that type, then opens the main
 * screen on success. It shows no fee and does not disable the button while the call runs.
 */
package com.cydeno.zainhr.view.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

public class IdStickerFragment extends BaseFragment implements View.OnClickListener {

    private EditText noteEdit;
    private Button submitButton;
    private RequestTypeObject requestType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set on the activity's window so it pans to keep the note field above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        noteEdit = (EditText) view.findViewById(R.id.edt_note);
        submitButton = (Button) view.findViewById(R.id.btn_request);
        submitButton.setOnClickListener(this);

        // Without the argument requestType stays null and taps on submit are ignored.
        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            requestType = getArguments().getParcelable(Constants.parcelableKey);

            if (getActivity() != null && getActivity() instanceof MainActivity) {
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity)getActivity()).setDrawerEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.btn_request) {
            if (requestType == null) return;

            RequestObject request = new RequestObject();
            request.setNotes(noteEdit.getText().toString());
            request.setRequestTypes(requestType);

            showLoading(getString(R.string.general_Loading), true);

            appManager.addRequest(request, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    // Activity content is refreshed before leaving for the main screen.
                    refreshActivityContent();

                    openMainActivity();
                }

                @Override
                public void onFailure(ServerResponse response) {
                    // Base handling runs first, then the activity content is refreshed as on
                    // success, but the user stays on this form.
                    super.onFailure(response);
                    refreshActivityContent();
                }
            });
        }
    }
}
