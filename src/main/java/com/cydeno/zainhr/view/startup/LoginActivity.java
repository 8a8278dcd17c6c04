/*
 * Signs a user in with a username and password and sends them to the main screen. onCreate
 * inflates the layout, binds the annotated views through ButterKnife and prefills any remembered
 * credentials. The login button validates the inputs, disables itself and calls
 * serverApi.userLogin with the current FCM token and device id. When a successful response carries
 * data, the tokens, manager flag, user object, remember-me choice and credentials are stored in
 * prefs, the session is marked logged in and the task is replaced by MainActivity.
 */
package com.cydeno.zainhr.view.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.notification.DeviceTokenStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * Implements OnClickListener only for the remember-me label, which is wired by hand in onCreate
 * rather than through ButterKnife.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.loginActivity_UserName_EditText)
    EditText edtUserName;
    @BindView(R.id.loginActivity_Password_EditText)
    EditText edtPassword;
    @BindView(R.id.loginActivity_UserNameSideImage_ImageView)
    ImageView imgUserName;
    @BindView(R.id.loginActivity_PasswordSideImage_ImageView)
    ImageView imgPassword;

    @BindView(R.id.tvTermsAndCondition)
    TextView tvTermsAndCondition;
    @BindView(R.id.loginActivity_RequestPassword_TextView)
    TextView tvRequestPassword;


    @BindView(R.id.loginActivity_RememberMe_checkBox)
    CheckBox chkRememberMe;
    @BindView(R.id.loginActivity_Login_Button)
    Button btnLogin;

    private TextView rememberMeText;
    /**
     * User object from the last successful login response.
     */
    UserLocalObject currentUser;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);// This is method from super
        setupLayout();
        rememberMeText = (TextView) findViewById(R.id.txt_remember_me);
        rememberMeText.setOnClickListener(this);
        // Binding has to come before prefillCredentials, which writes into the bound edit texts
        // and checkbox; before binding those fields are still null.
        ButterKnife.bind(this);
        prefillCredentials();
    }

    private void prefillCredentials() {
        // Index 0 holds the username and index 1 the password, the order saveCredentials receives
        // them in; nothing is prefilled when the stored username is blank.
        ArrayList<String> credentials = AppUtils.getCredentials(prefs);
        if (!AppUtils.isBlank(credentials.get(0))) {
            edtUserName.setText(credentials.get(0));
            edtPassword.setText(credentials.get(1));
            if (credentials.get(0).isEmpty()) {
                chkRememberMe.setChecked(false);
            } else {
                chkRememberMe.setChecked(true);
            }
        }
    }

    @OnClick(R.id.tvTermsAndCondition)
    protected void ontvTermsAndConditionClick() {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.loginActivity_Login_Button)
    protected void onLoginClick() {
        if (validateInputs()) {
            // Dims and disables the button so a second tap cannot send a duplicate request; both
            // callbacks restore it.
            btnLogin.setAlpha(0.5f);
            btnLogin.setEnabled(false);

            performLogin(edtUserName.getText().toString(), edtPassword.getText().toString());
        }
    }

    private void performLogin(final String username, final String password) {
        // store the current fcm token before submitting the login ..
        String token = FirebaseInstanceId.getInstance().getToken();
        DeviceTokenStore.saveFcmToken(this, token);

        showLoading(getString(R.string.general_Loading), false);
        serverApi.userLogin(username, password,
                token, DeviceTokenStore.getDeviceId(this)
                , new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        hideLoading();
                        btnLogin.setAlpha(1.0f);
                        btnLogin.setEnabled(true);

                        // With null data the button is re-enabled but the user stays on this
                        // screen.
                        if (response.getData() != null) {
                            currentUser = (UserLocalObject) response.getData();

                            // Tokens are stored only when the auth response carries an access
                            // token.
                            if (currentUser.authResponse != null && currentUser.authResponse.access_token != null) {
                                prefs.putString(Constants.userTokenKey, currentUser.authResponse.access_token);
                                prefs.putString(Constants.refreshTokenKey, currentUser.authResponse.refresh_token);
                            }

                            if (currentUser.getManager() != null) {
                                prefs.putBoolean("isManager", currentUser.getManager());
                            }
                            AppUtils.saveUser(currentUser, prefs);

                            // With remember-me off, stored credentials are cleared so the next
                            // start prefills nothing; SplashActivity also reads isRememberMe to
                            // decide whether the login survives a restart.
                            prefs.putBoolean("isRememberMe", chkRememberMe.isChecked());
                            if (chkRememberMe.isChecked()) {
                                AppUtils.saveCredentials(username, password, prefs);
                            } else {
                                AppUtils.clearCredentials(prefs);
                            }

                            loadSession();
                            // Set after loadSession; SplashActivity reads this flag on the next
                            // start to skip the login screen.
                            prefs.putBoolean("isLoggedIn", true);

                            Intent intent = new Intent(context, MainActivity.class);
                            // These flags start MainActivity in a new, cleared task, so Back from
                            // the main screen does not return here; finish() also removes this
                            // instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        hideLoading();
                        btnLogin.setAlpha(1.0f);
                        btnLogin.setEnabled(true);
                    }
                });
    }


    @OnClick(R.id.loginActivity_RequestPassword_TextView)
    protected void onRequestPasswordClick() {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        // With the LOGIN type, ForgotPasswordActivity sends the request without a confirmation
        // dialog and without signing out.
        intent.putExtra(ForgotPasswordActivity.typeExtraKey,
                ForgotPasswordActivity.ForgotPasswordTypes.LOGIN);
        startActivity(intent);
    }


    /**
     * Short-circuits: the password is checked only when the username is not blank.
     */
    public boolean validateInputs() {
        return isUsernameValid() && isPasswordValid();
    }

    public boolean isUsernameValid() {
        String userName = edtUserName.getText().toString();
        return !AppUtils.isBlank(userName);
    }

    public boolean isPasswordValid() {
        String password = edtPassword.getText().toString();
        // The password needs at least three characters after the blank check; for example "ab"
        // fails and "abc" passes.
        if (AppUtils.isBlank(password) || password.length() < 3) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen and finishes this activity instead of returning to an earlier
        // screen.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_remember_me:
                chkRememberMe.toggle();
                break;
        }
    }
}
