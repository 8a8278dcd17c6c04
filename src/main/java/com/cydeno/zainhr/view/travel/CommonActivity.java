package com.cydeno.zainhr.view.travel;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.Constants;
import com.zain.jo.ZConnect.R;

/**
 * Hosts the fragment whose class name is in the FRAGMENT_NAME extra, with the bundle under
 * PARCELABLE as its arguments; the fragment sets the result and finishes.
 */
public class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // Only on a fresh start: after a recreation the fragment manager restores the fragment
        // itself, and replacing it would drop its state.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("FRAGMENT_NAME"),
                    getIntent().getBundleExtra(Constants.parcelableKey));
            getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
        }
    }
}
