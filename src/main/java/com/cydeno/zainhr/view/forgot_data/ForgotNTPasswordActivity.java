/*
 * Shows a password-request screen: onCreate inflates its layout and passes the toolbar, its title
 * view and the request_password string to BaseActivity's setupToolbar. onClick is declared but has
 * an empty body.
 */
package com.cydeno.zainhr.view.forgot_data;

import android.os.Bundle;
import android.view.View;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

public class ForgotNTPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_ntpassword);
        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.request_password), true, null);
    }

    @Override
    public void onClick(View view)
    {
    }
}
