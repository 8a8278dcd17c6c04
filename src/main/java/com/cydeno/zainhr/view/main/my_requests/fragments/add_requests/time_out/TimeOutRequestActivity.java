/*
 * Builds and sends a time-out request for part of a single day. The type id and name come from the
 * intent. A date-and-time from/to picker supplies two "yyyy-MM-dd HH:mm" strings, and the request
 * carries their shared day and the two times as separate fields. Submitting validates the pair,
 * disables the button while the server call runs and enables it again on either answer.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.time_out;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.DateTimeFromToViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.NextApproverViewHolder;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

/**
 * A time-out request (personal, business or training, by "REQUEST TYPE ID"): the day and the
 * hours from and to.
 */
public class TimeOutRequestActivity extends BaseActivity {
    private final RequestTypeObject requestType = new RequestTypeObject();
    private DateTimeFromToViewHolder dateTimeView;
    private Button requestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_out_request);
        requestType.setId(getIntent().getIntExtra("REQUEST TYPE ID", 0));
        requestType.setNameEn(getIntent().getStringExtra("REQUEST TYPE NAME"));
        setupToolbar(R.id.toolbar, R.id.toolbar_text, requestType.getNameEn(), true, null);
        // false makes the picker ask for a time as well, which gives the 16-character strings that
        // the substring calls in submitRequest rely on.
        dateTimeView = new DateTimeFromToViewHolder(findViewById(R.id.time_out_from_to), false);
        new NextApproverViewHolder(findViewById(R.id.time_out_next_approver), this, prefs);
        requestButton = findViewById(R.id.time_out_request_button);
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });
    }

    private void submitRequest() {
        String from = dateTimeView.getFromDate();
        String to = dateTimeView.getToDate();
        // An unset side is the picker's empty string; stopping here keeps substring from running
        // on a string too short to cut.
        if (from.isEmpty() || to.isEmpty()) {
            showMessageWithFlag(getString(R.string.time_out_times_empty), false);
            return;
        }
        // Both ends must share the date (the first 10 characters), and from must be earlier than
        // to. Because the format is fixed-width and zero-padded, string order equals time order:
        // from 09:30 to 11:00 on the same day passes, while equal times or a to on another day are
        // rejected.
        if (!from.substring(0, 10).equals(to.substring(0, 10)) || from.compareTo(to) >= 0) {
            showMessageWithFlag(getString(R.string.time_out_times_invalid), false);
            return;
        }
        RequestObject request = new RequestObject();
        request.setRequestTypes(requestType);
        // The day goes by itself; index 11 skips the date and the space, leaving only HH:mm for
        // the from and to fields.
        request.setTimeoutDay(from.substring(0, 10));
        request.setFromDate(from.substring(11));
        request.setToDate(to.substring(11));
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
