/*
 * Feeds a horizontal row of attendee avatars. It keeps its own list of UserObject entries and
 * inflates evet_attendees_row for each cell. It hands the entry at each position to
 * EventAttendeesViewHolder.bind. Callers swap in a whole new list through setAttendees, which
 * redraws every cell.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class EventAttendeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds its own copy of the entries, because setAttendees copies into it instead of keeping
     * the caller's list.
     */
    private ArrayList<UserObject>attendees=new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evet_attendees_row, parent, false);
        return new EventAttendeesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates EventAttendeesViewHolder, so this check only guards
        // the cast.
        if (viewHolder instanceof EventAttendeesViewHolder) {
            ((EventAttendeesViewHolder) viewHolder).bind(attendees.get(position));
        }
    }


    /**
     * Clears and then copies, so passing an empty list empties the row, and a null list throws
     * from addAll. notifyDataSetChanged redraws every cell, since no per-item change is tracked.
     */
    public void setAttendees(List<UserObject> list) {
        attendees.clear();
        attendees.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }
}
