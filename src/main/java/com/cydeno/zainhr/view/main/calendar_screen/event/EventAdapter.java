/*
 * Feeds the calendar's event list to a RecyclerView, turning each PostObject into a row whose kind
 * comes from the object's view type. getItemViewType hands back that type's ordinal,
 * onCreateViewHolder turns the ordinal into a layout and holder, and onBindViewHolder fills only
 * the event, synced-event and birthday holders. The list is replaced wholesale: showLoading,
 * showEmptyList and showEmptySyncCalendar each clear it and leave one marker row, while setPosts
 * puts a Line row ahead of the posts until hideLoading takes it away.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing.SyncEventViewHolder;
import com.cydeno.zainhr.view.main.calendar_screen.birthday_event.EventBirthDayViewHolder;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list for every row; the show and set methods swap its contents and getItemCount
     * reads its size.
     */
    private ArrayList<PostObject> items = new ArrayList<>();
    /**
     * Event and synced-event holders get postListener, while the empty sync prompt and birthday
     * holders get calendarListener.
     */
    private PostActionListener postListener;
    private ItemClickListener2 calendarListener;
    /**
     * Stored here and not used again in this class.
     */
    private PreferenceStore prefs;

    public EventAdapter(PostActionListener postListener, ItemClickListener2 calendarListener, PreferenceStore prefs) {
        this.postListener = postListener;
        this.calendarListener = calendarListener;
        this.prefs = prefs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int is read back as an index into PostObject.ViewType.values(), so it must be an
        // ordinal that getItemViewType returned; a value outside that array throws.
        switch (PostObject.ViewType.values()[viewType]) {
            case Line:
                return new LineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_line, parent, false));
            case Event:
                return new EventCalenderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calender_event, parent, false), postListener);
            case EmptyList:
                // The empty-list row only shows its layout and is never bound, so a bare anonymous
                // holder is enough.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event_empty_list, parent, false)) {
                };
            case SyncCalendar:
                return new SyncEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sync_calendar, parent, false), postListener);
            case EmptySyncCalendar:
                return new EmptySyncCalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calendar_sync, parent, false), calendarListener);
            case BirthDateEvent:

                return new EventBirthDayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event_birthday, parent, false), calendarListener);

        }
        // Any type not named in the switch gets an ordinary event row.
        return new EventCalenderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calender_event, parent, false), postListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or one without a type maps to 0, the first constant's ordinal, so such rows
        // get whatever holder that constant gets.
        if (items.get(position) == null || items.get(position).getViewType() == null) {
            return 0;
        }
        return items.get(position).getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only these three holder kinds take data; line, empty-list and empty-sync rows keep what
        // their constructors set up.
        if (holder instanceof EventCalenderViewHolder) {
            ((EventCalenderViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof SyncEventViewHolder) {
            ((SyncEventViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof EventBirthDayViewHolder) {
            ((EventBirthDayViewHolder) holder).bind(items.get(position));
        }
    }

    /**
     * Resulting order is the Line row from showLoading first, then the posts: for two posts
     * getItemCount is 3 until hideLoading drops the Line row and leaves 2.
     */
    public void setPosts(ArrayList<PostObject> posts) {
        this.items.clear();
        showLoading();
        this.items.addAll(posts);
        notifyDataSetChanged();
    }

    public PostObject getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Does not notify the view by itself; the change shows at the next notifyDataSetChanged, as in
     * setPosts.
     */
    public void showLoading() {
        this.items.clear();
        this.items.add(new PostObject().setViewType(PostsObject.ViewType.Line));
    }

    /** Drops the Line row that showLoading put first, and refreshes the rows. */
    public void hideLoading() {
        if (!this.items.isEmpty() && this.items.get(0).getViewType() == PostsObject.ViewType.Line) {
            this.items.remove(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with a single empty-list marker, so getItemCount becomes 1.
     */
    public void showEmptyList() {
        this.items.clear();
        this.items.add(new PostObject().setViewType(PostsObject.ViewType.EmptyList));
        notifyDataSetChanged();
    }

    /**
     * Like showEmptyList, but the single marker asks for the sync-calendar prompt, which is wired
     * to calendarListener.
     */
    public void showEmptySyncCalendar() {
        this.items.clear();
        this.items.add(new PostObject().setViewType(PostsObject.ViewType.EmptySyncCalendar));
        notifyDataSetChanged();
    }


    public void onEmptyStateDismissed() {
    }
}
