/*
 * Shows a profile screen with picture, bio and user details, and reacts to two taps. onCreate
 * inflates the layout, sets up a transparent toolbar whose back arrow depends on the stored
 * language, looks up the views and registers this activity as click listener. Tapping the
 * add-picture image or the request-password button only shows a message through
 * showMessageWithFlag; the text views are looked up but not filled.
 */
package com.cydeno.zainhr.view.startup;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

public class MyProfileActivity_DeleteIfNotUsed extends BaseActivity implements View.OnClickListener {
    private ImageView profilePicView, addPicView;
    private EditText bioEditText;
    private TextView userNameTopView;
    private TextView jobTitleView;
    private TextView userNameMiddleView;
    private TextView fullNameView;
    private TextView emailView;
    private TextView mobileNumberView;
    private Button requestPasswordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_delete_if_not_used);

        setupToolbar();

        bindViews();

        setupClickListeners();
    }

    private void setupToolbar() {
        // Reads "app_language" with an empty default: only "ar" picks the right-pointing arrow,
        // and any other value, including a missing key, gets the left one.
        if (prefs.getString("app_language", "").equals("ar")) {
            setupToolbar(R.id.toolbar_transparent, 0, "", true,
                    ContextCompat.getDrawable(context, R.drawable.ic_back_arrow_green_rigth));
        } else {
            setupToolbar(R.id.toolbar_transparent, 0, "", true,
                    ContextCompat.getDrawable(context, R.drawable.ic_back_arrow_green_left));
        }
    }

    private void bindViews() {
        profilePicView = (ImageView) findViewById(R.id.RequestPasswordActivity_ProfilePic_ImageView);
        addPicView = (ImageView) findViewById(R.id.RequestPasswordActivity_AddPic_ImageView);
        bioEditText = (EditText) findViewById(R.id.RequestPasswordActivity_Bio_EditText);

        userNameTopView = (TextView) findViewById(R.id.RequestPasswordActivity_UserNameAtTop_TextView);
        jobTitleView = (TextView) findViewById(R.id.RequestPasswordActivity_JobTitle_TextView);
        userNameMiddleView = (TextView) findViewById(R.id.RequestPasswordActivity_UserNameAtMidlle_TextView);

        fullNameView = (TextView) findViewById(R.id.RequestPasswordActivity_FullName_TextView);
        emailView = (TextView) findViewById(R.id.RequestPasswordActivity_Email_TextView);
        mobileNumberView = (TextView) findViewById(R.id.RequestPasswordActivity_MobileNumber_TextView);
        requestPasswordButton = (Button) findViewById(R.id.RequestPasswordActivity_RequestPassword_Button);
    }

    private void setupClickListeners() {
        // Only these two views get listeners, so onClick only ever receives their ids.
        addPicView.setOnClickListener(this);
        requestPasswordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.RequestPasswordActivity_AddPic_ImageView:
                showMessageWithFlag("ADD Image", false);
                break;
            case R.id.RequestPasswordActivity_RequestPassword_Button:
                showMessageWithFlag("Request Password", false);
                break;
        }
    }
}
