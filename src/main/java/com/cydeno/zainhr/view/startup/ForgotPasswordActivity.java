/*
 * Collects a username and mobile number and asks the server to issue a new password. The caller
 * picks the flow with a serialized enum extra that onCreate reads. LOGIN sends the request at
 * once. SETTINGS first asks for confirmation and, after a successful request, logs the device out
 * and goes back to the login screen. The request goes through the inherited requestManager behind
 * a loading dialog that both callbacks hide, and the success dialog shows the "message" field of
 * the JSON response.
 */
package com.cydeno.zainhr.view.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.view.notification.DeviceTokenStore;
import com.myapp.base.server_requests.RequestManager;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.rey.material.app.DialogFragment;
import com.zain.jo.ZConnect.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * this activity shows views of request password ....
 *
 */
public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Extra key under which callers put a ForgotPasswordTypes value; LoginActivity puts LOGIN
     * here.
     */
    public static String typeExtraKey = "forgot_password_types";

    /**
     * Chooses the flow: LOGIN sends the request directly, SETTINGS confirms first and signs the
     * user out after success.
     */
    public enum ForgotPasswordTypes {
        LOGIN, SETTINGS
    }

    private ForgotPasswordTypes requestType;

    private EditText usernameField, mobileNumberField;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // The type is read once here and kept in requestType, which both the click handler and the
        // success callback read later.
        readRequestType();

        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.request_password), true, null);

        bindViews();
    }

    private void bindViews() {
        usernameField = findViewById(R.id.etxt_username);
        mobileNumberField = findViewById(R.id.etxt_mobile_number);

        findViewById(R.id.btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty fields stop here with a toast, so neither flow starts and no request is
                // sent.
                if (!validateFields())
                    return;
                switch (requestType) {
                    case LOGIN:
                        requestPassword();
                        break;
                    case SETTINGS:
                        confirmRequestPassword();
                        break;
                }
            }
        });
    }

    private void readRequestType() {
        requestType = (ForgotPasswordTypes) getIntent().getSerializableExtra(typeExtraKey);
    }

    /*
     *
     * sends the password request with the entered username and mobile number
     * while showing a loading dialog
     *
     */
    public void requestPassword() {
        // Both values are URL-encoded before they go into the query string; for example "a&b"
        // becomes "a%26b", so an ampersand in the input cannot start a new parameter.
        String username = encodeQueryValue(usernameField.getText().toString());
        String mobileNumber = encodeQueryValue(mobileNumberField.getText().toString());
        String ending = String.format(Locale.ENGLISH, "requestPassword?ntUsername=%s&mobileNumber=%s"
                , username, mobileNumber);
        String url = ServerApi.mainUrl + ending;
        showLoading(getString(R.string.general_Loading), true);

        // No request body is passed, and onFailure only hides the loading dialog, leaving the user
        // on this screen to try again.
        requestManager.handleSuccessResponse(url, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();

                // The response data is cast to a JSONObject. A missing "message" key throws
                // JSONException, which is printed and skips the success dialog, but the SETTINGS
                // logout below still runs.
                JSONObject responseObject = (JSONObject) response.getData();
                try {
                    showDialogWithActions(context.getResources().getString(R.string.success), responseObject.getString("message"), context.getResources().getString(R.string.general_OK), null, null, null, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the SETTINGS flow signs out after a successful request; LOGIN leaves the
                // user here with the dialog.
                if (requestType.equals(ForgotPasswordTypes.SETTINGS))
                    logoutAfterReset();
            }

            @Override
            public void onFailure(ServerResponse response) {
                hideLoading();
            }
        });
    }

    // keeps user input from altering the query string
    private static String encodeQueryValue(String value) {
        // Every Java platform must support UTF-8, so the fallback that returns the raw value is
        // not expected to be reached.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    private void confirmRequestPassword() {
        // Confirmation dialog: only the positive action dismisses it and calls requestPassword,
        // while the negative action just dismisses it.
        showDialogWithActions(getString(R.string.confirm), getString(R.string.are_you_sure_you_want_to_request_a_new_password_and_sign_out)
                , getString(R.string.general_OK), getString(R.string.cancel), null, new com.rey.material.listener.ActionClickListener() {
                    @Override
                    public void onPositiveActionClicked(DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        dialog.dismiss();
                        requestPassword();
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                        dialog.dismiss();
                    }
                }, true);
    }

    // only from settings when user request password he must logout then go to login screen
    private void logoutAfterReset() {
        // The locally stored FCM token and device id are sent with the logout request.
        String fcmToken = DeviceTokenStore.getFcmToken(context);
        String deviceId = DeviceTokenStore.getDeviceId(context);

        ServerApi.getInstance(context).logout(deviceId, fcmToken, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // On success the whole task is finished, user data is cleared, isLoggedIn is set
                // to false and a fresh login screen is started; on failure nothing else happens
                // and the user stays here.
                finishAffinity();
                clearUserData();
                prefs.putBoolean("isLoggedIn", false);

                Intent intent = LoginActivity.createIntent(context);
                startActivity(intent);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }


    /**
     * Only emptiness is checked, so whitespace passes; for example a single space has length 1 and
     * is accepted.
     */
    private boolean validateFields() {
        if (usernameField.getText().length() == 0 || mobileNumberField.getText().length() == 0) {
            Toast.makeText(context, "Please fill all fields", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
