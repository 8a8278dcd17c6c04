/*
 * Shows the last step of the NT password flow: two password fields, a reset button and a version
 * label under a transparent toolbar. onCreate runs its four setup steps in a fixed order, because
 * setListeners uses the back image found in initToolbar and the button found in initViews. A reset
 * tap opens LoginActivity and closes this screen; the back arrow only closes it.
 */
package com.cydeno.zainhr.view.forgot_data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.zain.jo.ZConnect.R;

public class ForgotNtPasswordResetActivity extends BaseActivity implements View.OnClickListener {

    //___________________________________ Views
    private TextView titleText;
    private Button resetButton;
    private EditText newPasswordField, reEnterPasswordField;
    private TextView versionText;
    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_nt_password_reset);
        initToolbar();
        initViews();
        setListeners();
        showVersion();
    }

    private void initToolbar()
    {
        // Views inside the transparent toolbar are looked up after setupToolbar, so it must run
        // first.
        setupToolbar(R.id.toolbar_transparent2, 0, null, false, null);
        titleText = (TextView) findViewById(R.id.toolbarTransparent_title_TextView);
        backImage = (ImageView) findViewById(R.id.toolbarTransparent_Back_ImageView);
        titleText.setText(R.string.forgot_nt_password);

        // The saved app_language preference picks the arrow: "ar" selects
        // ic_back_arrow_green_rigth, and any other value selects the left arrow. That includes the
        // empty default used when the key is missing.
        if(prefs.getString("app_language", "").equals("ar"))
        {
            backImage.setImageResource(R.drawable.ic_back_arrow_green_rigth);
        }
        else
        {
            backImage.setImageResource(R.drawable.ic_back_arrow_green_left);
        }
    }

    private void initViews()
    {
        resetButton = (Button) findViewById(R.id.forgotNtDataResetActivity_Reset_Button);
        newPasswordField = (EditText) findViewById(R.id.forgotNtDataResetActivity_NewPassword_EditText);
        reEnterPasswordField = (EditText) findViewById(R.id.forgotNtDataResetActivity_ReEnterNewPassword_EditText);
        versionText = (TextView) findViewById(R.id.forgotNtDataResetActivity_VersionNumber_TextView);
    }


    private void setListeners()
    {
        resetButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    private void showVersion() {
        // Joins the v string, a space and BaseActivity's version name; with "v" and a version of
        // 2.0 the label reads "v 2.0".
        versionText.setText(String.valueOf(getString(R.string.v)+" "+getVersionName()));
    }

    @Override
    public void onClick(View v)
    {
        // Only the reset button and the back image are given this listener, so no other id reaches
        // the switch.
        switch (v.getId())
        {
            case R.id.forgotNtDataResetActivity_Reset_Button:
                // finish() after startActivity takes this form off the back stack, so Back from
                // the login screen does not return to it.
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.toolbarTransparent_Back_ImageView:
                finish();
                break;
        }
    }

}
