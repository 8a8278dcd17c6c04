/*
 * Displays a screen whose only actions are closing it with the Done button and showing the app
 * version in a label. onCreate sets the layout, binds both views, attaches the click listener and
 * fills the version label. That order matters, since the listener and label steps use the fields
 * bound first.
 */
package com.cydeno.zainhr.view.profiles.my_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

public class ChangePasswordActivity extends BaseActivity
        implements View.OnClickListener {
    private Button doneButton;
    private TextView versionNumberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        bindViews();
        setClickListeners();

        showVersion();
    }

    /**
     * Bind views
     */
    private void bindViews() {
        doneButton = (Button) findViewById(R.id.changePasswordActivity_Done_Button);
        versionNumberText = (TextView) findViewById(R.id.changePasswordActivity_VersionNumber_TextView);
    }

    private void setClickListeners() {
        doneButton.setOnClickListener(this);
    }

    private void showVersion() {
        // Builds the label from the "v" string resource, a space, and getVersionName from the base
        // activity.
        String version = String.valueOf(getString(R.string.v) + " " + getVersionName());
        versionNumberText.setText(version);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changePasswordActivity_Done_Button:
                finish();
                break;
        }
    }
}
