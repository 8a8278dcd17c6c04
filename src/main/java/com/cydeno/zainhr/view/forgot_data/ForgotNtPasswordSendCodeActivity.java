/*
 * First step of the NT password flow: it collects a mobile number and, when the number is not
 * blank, opens ForgotNtPasswordSubmitActivity. onCreate first runs initToolbar to set the title
 * and a back arrow that depends on the language. initViews then finds the button, field and
 * version label, setListeners wires the button and back arrow, and showVersion fills the label.
 * setListeners dereferences views found by the two earlier steps, so this order must hold.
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

public class ForgotNtPasswordSendCodeActivity extends BaseActivity implements View.OnClickListener {

    //___________________________________ Views
    private TextView titleText;
    private Button sendCodeButton;
    private EditText mobileField;
    private TextView versionText;
    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_nt_password_send_code);
        initToolbar();
        initViews();
        setListeners();
        showVersion();
    }

    private void initToolbar()
    {
        // setupToolbar runs before the lookups so that the transparent toolbar's title and back
        // views can be found.
        setupToolbar(R.id.toolbar_transparent2, 0, null, false, null);
        titleText = (TextView) findViewById(R.id.toolbarTransparent_title_TextView);
        backImage = (ImageView) findViewById(R.id.toolbarTransparent_Back_ImageView);
        titleText.setText(R.string.forgot_nt_password);

        // "ar" selects ic_back_arrow_green_rigth; any other value, including the empty default,
        // selects the left arrow.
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
        sendCodeButton = (Button) findViewById(R.id.forgotNtDataSendCodeActivity_SendCode_Button);
        mobileField = (EditText) findViewById(R.id.forgotNtDataSendCodeActivity_MobileNumber_EditText);
        versionText = (TextView) findViewById(R.id.forgotNtDataSendCodeActivity_VersionNumber_TextView);
    }


    private void setListeners()
    {
        sendCodeButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    private void showVersion() {
        versionText.setText(String.valueOf(getString(R.string.v)+" "+getVersionName()));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.forgotNtDataSendCodeActivity_SendCode_Button:
                // AppUtils.isBlank decides whether to move on. This screen is not finished, so
                // Back from the code screen returns here with the number still entered.
                if(!AppUtils.isBlank(mobileField.getText().toString()))
                {
                    Intent intent = new Intent(context, ForgotNtPasswordSubmitActivity.class);
                    startActivity(intent);
                }

                else
                    mobileField.setError(getString(R.string.plz__put_your_phone));
                break;

            // The back arrow closes only this screen, back to whatever opened it.
            case R.id.toolbarTransparent_Back_ImageView:
                finish();
                break;
        }
    }
}
