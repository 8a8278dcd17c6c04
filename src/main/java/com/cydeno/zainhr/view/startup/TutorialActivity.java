package com.cydeno.zainhr.view.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cydeno.zainhr.template.tabs_view.TabsViewPagerActivity;
import com.zain.jo.ZConnect.R;

/**
 * The first-run tutorial: the pages of the tabs template, with a button that marks the tutorial
 * as shown and goes on to login.
 */
public class TutorialActivity extends TabsViewPagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View start = getLayoutInflater().inflate(R.layout.tutorial_start_button, null);
        // Added over the template's content and pinned to the bottom end corner, so the tabs
        // layout needs no place for it.
        addContentView(start, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the tutorial as shown before going on; finish() keeps Back from returning
                // to it.
                prefs.putBoolean("isTutorialShownIn", true);
                startActivity(new Intent(TutorialActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
