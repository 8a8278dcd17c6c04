package com.cydeno.zainhr.view.notification;

import android.os.Bundle;
import android.widget.TextView;

import com.cydeno.zainhr.view.main.calendar_screen.event.EventDetailsActivity;
import com.zain.jo.ZConnect.R;

/**
 * The post a like or comment notification is about ("postId"): the single-post screen of the
 * event details, under its own title.
 */
public class PostDetailsActivity extends EventDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent's setup sees it; a value the caller passed is
        // kept.
        if (!getIntent().hasExtra(EXTRA_BACK_SCREEN_TYPE)) {
            getIntent().putExtra(EXTRA_BACK_SCREEN_TYPE, EventDetailsBackScreenTypes.CALENDAR);
        }
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.toolbar_text);
        // The view can exist only after super.onCreate; null if the layout has no such view.
        if (title != null) title.setText(R.string.post_details_title);
    }
}
