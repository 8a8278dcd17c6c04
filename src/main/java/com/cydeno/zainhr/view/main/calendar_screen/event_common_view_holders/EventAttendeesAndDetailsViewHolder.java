/*
 * Shows an event post's description together with a horizontal strip of attendee avatars, or an
 * empty-state label when nobody attends. The constructor binds the views and attaches one
 * EventAttendeesAdapter for the life of the holder. bindPost then only pushes new data into that
 * adapter and toggles visibility, so it can be called again each time the holder is recycled for
 * another post.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

/**
 * Holder contains the event description
 * and the attendees list
 */
public class EventAttendeesAndDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.etvDescription)
    TextView etvDescription;
    @BindView(R.id.rvAttendees)
    RecyclerView rvAttendees;
    @BindView(R.id.tvEmptyAttendees)
    TextView tvEmptyAttendees;

    private EventAttendeesAdapter attendeesAdapter;

    public EventAttendeesAndDetailsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        initAttendeesList();
    }

    /**
     * Runs once, from the constructor after ButterKnife.bind, because rvAttendees is still null
     * before binding.
     */
    private void initAttendeesList() {
        attendeesAdapter = new EventAttendeesAdapter();
        rvAttendees.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvAttendees.setAdapter(attendeesAdapter);
        rvAttendees.setNestedScrollingEnabled(true);
    }

    /**
     * The description passes through AppUtils.sanitizeText before it is shown. After each call
     * exactly one of the list and the empty label is visible. INVISIBLE, rather than GONE, keeps
     * the hidden view's space in the layout.
     */
    public void bindPost(PostObject postObject) {
        etvDescription.setText(AppUtils.sanitizeText(postObject.getDescription()));
        // Any non-empty attendee list shows the strip; a list of zero shows tvEmptyAttendees
        // instead.
        if (postObject.getEvent().getAttendensUsers().size() > 0) {
            rvAttendees.setVisibility(View.VISIBLE);
            attendeesAdapter.setAttendees(postObject.getEvent().getAttendensUsers());
            tvEmptyAttendees.setVisibility(View.INVISIBLE);
        } else {
            tvEmptyAttendees.setVisibility(View.VISIBLE);
            rvAttendees.setVisibility(View.INVISIBLE);
        }
    }
}
