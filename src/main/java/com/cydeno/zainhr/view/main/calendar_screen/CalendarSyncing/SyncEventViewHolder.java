/*
 * Shows one synced calendar event as a card with its time range, location and title. A tap on the
 * card is reported to a PostActionListener together with the bound PostObject.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.view.main.chat.utils.DateUtils2;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

public class SyncEventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.sync_calendar_time_textView_ID)
    TextView syncCalendarTimeTextViewID;

    @BindView(R.id.sync_calendar_location_textView_ID)
    TextView syncCalendarLocationTextViewID;

    @BindView(R.id.sync_calendar_title_textView_ID)
    TextView syncCalendarTitleTextViewID;

    @BindView(R.id.sync_calendar_cardView_ID)
    CardView syncCalendarCardViewID;

    private PostActionListener listener;
    /**
     * Set in bind and read in onClick, so a tap reports the post that was bound most recently.
     */
    private PostObject postObject;

    public SyncEventViewHolder(View itemView, PostActionListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        syncCalendarCardViewID.setOnClickListener(this);
    }

    public void bind(PostObject postObject){
        this.postObject = postObject;
        // Both ends use the pattern "hh:mm a", which is 12-hour time with an AM/PM marker, and
        // they are joined with " - ".
        String startTime = DateUtils2.formatMillis(postObject.getEvent().getEventStartMilli(), "hh:mm a");
        String endTime = DateUtils2.formatMillis(postObject.getEvent().getEventEndMilli(), "hh:mm a");
        syncCalendarTimeTextViewID.setText(startTime +" - "+ endTime);
        syncCalendarLocationTextViewID.setText(postObject.getEvent().getEventLocation());
        syncCalendarTitleTextViewID.setText(postObject.getEvent().getEventTitle());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sync_calendar_cardView_ID:
                // The position comes from getAdapterPosition, which is RecyclerView.NO_POSITION
                // while the row is being removed.
                listener.onEventGoingClicked(view, getAdapterPosition(), postObject);
                break;
        }
    }
}
