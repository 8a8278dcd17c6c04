/*
 * Shows the profile settings layout and opens ChangePasswordActivity when the password row is
 * tapped. onCreate must set the content view before findViews, and findViews must run before
 * setListeners, because the listener is attached to the view found there.
 */
package com.cydeno.zainhr.view.profiles.my_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

public class MyProfileSettingsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout passwordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_settings);

        initExtras();
        findViews();
        setListeners();
    }

    private void findViews() {
        passwordLayout = (LinearLayout) findViewById(R.id.myProfileSettingsActivity_Password_Linear);
    }

    private void setListeners() {
        passwordLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatching by view id lets more rows share this single listener.
        int id = view.getId();
        if (id == R.id.myProfileSettingsActivity_Password_Linear) {
            startActivity(new Intent(context, ChangePasswordActivity.class));
        }
    }

    private void initExtras() {
    }
}
