/*
 * Builds a conference and workshop request screen that takes its request type id and name from
 * intent extras, collects from and to dates plus a note, and sends them through
 * serverApi.addRequest. The button is enabled from the start. A click checks that both dates are
 * present and in order and disables the button during the call. The button is re-enabled whether
 * the server accepts or rejects the request, and the entered values stay in place.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.conference_and_workshop;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.DateTimeFromToViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.NextApproverViewHolder;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.RequestNoteViewHolder;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConferenceAndWorkShopActivity extends BaseActivity {

    @BindView(R.id.btnRequest)
    Button btnRequest;

    DateTimeFromToViewHolder dateTimeView;

    NextApproverViewHolder nextApproverView;

    RequestNoteViewHolder noteView;

    /**
     * Created in the constructor so onCreate can set its id and name from the extras; missing
     * extras leave its defaults.
     */
    private RequestTypeObject requestType;

    public ConferenceAndWorkShopActivity() {
        this.requestType = new RequestTypeObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_and_work_shop);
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

        // Runs after setContentView, which it needs so R.id.btnRequest can be found and its click
        // routed to btnRequestClickListener.
        ButterKnife.bind(this);
        // The holders get no change listener, so dates are read only when the button is pressed.
        dateTimeView = new DateTimeFromToViewHolder(findViewById(R.id.dateTimeFromTo), true);
        nextApproverView = new NextApproverViewHolder(findViewById(R.id.nextApprover), context, prefs);
        noteView = new RequestNoteViewHolder(findViewById(R.id.noteRequest));
    }

    @OnClick
    public void btnRequestClickListener() {

        // An empty date stops here with a toast; nothing is sent.
        if (dateTimeView.getFromDate().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.from_date_empty), Toast.LENGTH_SHORT).show();
        } else if (dateTimeView.getToDate().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.to_date_empty), Toast.LENGTH_SHORT).show();
        } else {

            // Dates are parsed as yyyy-MM-dd; after() is strict, so equal dates pass and only a
            // from date later than the to date is rejected with a message.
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
            // Disabled while the call is pending so a second click cannot send a duplicate.
            btnRequest.setEnabled(false);
            btnRequest.setAlpha(.5f);
            RequestObject request = new RequestObject();
            request.setRequestTypes(requestType);
            request.setFromDate(dateTimeView.getFromDate());
            request.setToDate(dateTimeView.getToDate());
            request.setNotes(noteView.getNoteText());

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
                    // On failure only the button and loading dialog are restored; the dates and
                    // note stay so the user can retry.
                    btnRequest.setEnabled(true);
                    btnRequest.setAlpha(1);
                    hideLoading();
                }
            });

        }
    }
}
