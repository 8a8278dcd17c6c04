/*
 * Shows the medical network screen: on creation it sets the activity_medical_network layout and
 * binds its views to this activity through ButterKnife.
 */
package com.cydeno.zainhr.view.main.medical_network;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

public class MedicalNetworkActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_network);
        ButterKnife.bind(this);
    }
}
