/*
 * Shows an event post in the calendar list. bind fills the header and attendee sections through
 * two nested holders, colours the title and type with the category's hex code, and formats the
 * date and time range. It then shows either accept and ignore buttons or a disabled status button.
 * Accept and ignore set the going flag on the stored post and report it with the adapter position,
 * while a tap on the whole row reports it with position -1. bind must run before any click,
 * because the handlers read the stored post.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders.EventAttendeesAndDetailsViewHolder;
import com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders.EventHeaderCalendarViewHolder;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

import org.apache.commons.lang3.time.DateFormatUtils;

public class EventCalenderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvEventTitle)
    TextView tvEventTitle;
    @BindView(R.id.tvEventType)
    TextView tvEventType;
    @BindView(R.id.tvEventTime)
    TextView tvEventTime;
    @BindView(R.id.tvEventLocation)
    TextView tvEventLocation;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.btnIgnore)
    Button btnIgnore;
    @BindView(R.id.llAcceptReject)
    LinearLayout llAcceptIgnore;
    @BindView(R.id.btnGoing)
    Button btnGoing;

    private PostActionListener listener;
    private ImageDisplayHelper helper;
    private EventHeaderCalendarViewHolder headerHolder;
    private EventAttendeesAndDetailsViewHolder detailsHolder;

    private PostObject post;

    public EventCalenderViewHolder(View itemView, PostActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        helper = ImageDisplayHelper.getInstance(itemView.getContext());
        this.listener = listener;
        // The nested holders work on the included header and details layouts, which are found by
        // id inside this row.
        headerHolder = new EventHeaderCalendarViewHolder(itemView.findViewById(R.id.row_event_header_calendar));
        detailsHolder = new EventAttendeesAndDetailsViewHolder(itemView.findViewById(R.id.row_event_details_attendees));
    }

    public void bind(final PostObject post) {
        // The post is stored before the event check, and when the event is null the rest of the
        // row keeps the values from its previous bind.
        this.post = post;
        if (post.getEvent() == null)
            return;
        headerHolder.bind(post.getUser());
        tvEventTitle.setText(AppUtils.sanitizeText(post.getTitle()));
        tvEventTitle.setTextColor(Color.parseColor(post.getEvent().getEventCategories().getHexCodeColour()));
        tvEventType.setText(post.getEvent().getEventCategories().getName());
        tvEventType.setTextColor(Color.parseColor(post.getEvent().getEventCategories().getHexCodeColour()));

        tvEventLocation.setText(post.getEvent().getAddress());

        // Times are parsed as 24-hour "HH:mm:ss" and shown as "hh:mm a". For example, "12:30:00"
        // becomes "12:30 PM".
        String startTimeString = DateFormatUtils.format(AppUtils.parseDate(post.getEvent().getStartTime(), "HH:mm:ss"), "hh:mm a");

        String endTimeString = DateFormatUtils.format(AppUtils.parseDate(post.getEvent().getEndTime(), "HH:mm:ss"), "hh:mm a");
        // Only the dates decide the layout. When the formatted start and end days differ, the text
        // reads "start to end at startTime - endTime". Otherwise it shows only the times, so
        // "09:00:00" to "17:30:00" gives "09:00 AM - 05:30 PM".
        String startDateString = DateFormatUtils.format(AppUtils.parseDate(post.getEvent().getStartDate(), "yyyy-MM-dd"), "MMM dd, yyyy");
        String endDateString = DateFormatUtils.format(AppUtils.parseDate(post.getEvent().getEndDate(), "yyyy-MM-dd"), "MMM dd, yyyy");

        if (!startDateString.equals(endDateString)) {
            tvEventTime.setText(startDateString + " to " + endDateString + " at " + startTimeString + " - " + endTimeString);
        } else
            tvEventTime.setText(startTimeString + " - " + endTimeString);

        detailsHolder.bindPost(post);

        // Any of going, ended or fully booked hides the accept and ignore row and shows a disabled
        // status button. The label checks ended first, then going, so an event that is both going
        // and ended reads as expired.
        if (post.getEvent().isGoing() || post.getEvent().isEndSession() || post.getEvent().isFullyBoked()) {
            // INVISIBLE keeps the hidden view's space in the layout, so the row height does not
            // change between states.
            llAcceptIgnore.setVisibility(View.INVISIBLE);
            btnGoing.setVisibility(View.VISIBLE);
            btnGoing.setEnabled(false);
            btnGoing.setClickable(false);
            if (post.getEvent().isEndSession()) {
                btnGoing.setText(btnGoing.getContext().getString(R.string.expired));
            } else if (post.getEvent().isGoing()) {
                btnGoing.setText(btnGoing.getContext().getString(R.string.going));
            } else btnGoing.setText(btnGoing.getContext().getString(R.string.fullybooked));
        } else {
            llAcceptIgnore.setVisibility(View.VISIBLE);
            btnGoing.setVisibility(View.INVISIBLE);
        }
        // This runs after both branches above, so the ignore button's state is updated even while
        // its row is hidden.
        if (post.getEvent().isIgnore()) {
            btnIgnore.setEnabled(false);
            btnIgnore.setBackground(ResourcesCompat.getDrawable(
                    this.itemView.getContext()
                            .getApplicationContext()
                            .getResources(), R.drawable.style_button_gray_dark, null));

        } else {
            btnIgnore.setEnabled(true);
            btnIgnore.setBackground(ResourcesCompat.getDrawable(
                    this.itemView.getContext()
                            .getApplicationContext()
                            .getResources(), R.drawable.style_button_purple, null));

        }

        // A new listener replaces the previous one on each bind; it passes -1 instead of an
        // adapter position, along with the post captured by this bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             listener.onEventGoingClicked(itemView, -1,post);
            }
        });


    }

    @OnClick(R.id.btnIgnore)
    protected void onIgnoreClicked(View view) {
                // The going flag is changed on the post object itself before the listener is
                // called, so the listener sees the new value; isIgnore is not touched here.
                post.getEvent().setGoing(false);
                listener.onEventGoingClicked(view, getAdapterPosition(), post);
    }

    @OnClick(R.id.btnAccept)
    protected void onAcceptClicked(View view) {
                post.getEvent().setGoing(true);
                listener.onEventGoingClicked(view, getAdapterPosition(), post);
    }
}
