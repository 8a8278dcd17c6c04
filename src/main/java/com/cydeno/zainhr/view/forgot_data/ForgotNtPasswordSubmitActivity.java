/*
 * Middle step of the NT password flow: it takes a code and, when the code field is not blank,
 * opens ForgotNtPasswordResetActivity without closing itself. Setup follows the same order as the
 * other steps: toolbar title and a language-dependent back arrow, then view lookups, listeners and
 * the version label. setListeners needs the back image and submit button to be found first. The
 * back arrow finishes this screen, returning to the send-code step.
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
import com.cydeno.zainhr.util.AppUtils;
import com.zain.jo.ZConnect.R;

public class ForgotNtPasswordSubmitActivity extends BaseActivity implements View.OnClickListener {

    //___________________________________ Views
    private TextView titleText;
    private Button submitButton;
    private EditText codeField;
    private TextView versionText;
    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_nt_password_submit);
        initToolbar();
        initViews();
        setListeners();
        showVersion();
    }

    private void initToolbar()
    {
        // The toolbar lookups below depend on setupToolbar having run first.
        setupToolbar(R.id.toolbar_transparent2, 0, null, false, null);
        titleText = (TextView) findViewById(R.id.toolbarTransparent_title_TextView);
        backImage = (ImageView) findViewById(R.id.toolbarTransparent_Back_ImageView);
        titleText.setText(R.string.forgot_nt_password);

        // "ar" selects ic_back_arrow_green_rigth; any other value, including the empty default for
        // a missing key, selects the left arrow.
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
        submitButton = (Button) findViewById(R.id.forgotNtDataSubmitActivity_Submit_Button);
        codeField = (EditText) findViewById(R.id.forgotNtDataSubmitActivity_YourCode_EditText);
        versionText = (TextView) findViewById(R.id.forgotNtDataSubmitActivity_VersionNumber_TextView);
    }


    private void setListeners()
    {
        submitButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    private void showVersion() {
        // The label reads the v string, a space, then the version name; "v" with version 2.0 gives
        // "v 2.0".
        versionText.setText(String.valueOf(getString(R.string.v)+" "+getVersionName()));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.forgotNtDataSubmitActivity_Submit_Button:
                // A code that AppUtils.isBlank rejects does not advance. Because this screen stays
                // on the back stack, Back from the reset screen returns here.
                if(!AppUtils.isBlank(codeField.getText().toString()))
                {
                    Intent intent = new Intent(context, ForgotNtPasswordResetActivity.class);
                    startActivity(intent);
                }

                else
                    codeField.setError(getString(R.string.plz__put_your_phone));
                break;

            case R.id.toolbarTransparent_Back_ImageView:
                finish();
                break;
        }
    }
}
