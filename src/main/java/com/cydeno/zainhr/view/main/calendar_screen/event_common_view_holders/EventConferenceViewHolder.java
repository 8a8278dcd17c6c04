/*
 * Fills an event or academy post card. Header and footer sub-holders show the shared post parts;
 * this holder fills in the title, picture, dates, expandable description, location, attendees
 * strip, seat counter with progress bar, and Accept/Ignore buttons. Because holders are recycled,
 * bindPost first restores every button and seat view to the defaults captured at construction,
 * then chooses the state from the event's flags. Button taps set the going flag on the post's
 * event and report the view and adapter position to the ItemClickListener2. Taps from the header
 * and footer come back through onItemClick and are forwarded the same way.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ActionListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.EventCategories;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostFooterViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostHeaderViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zain.jo.ZConnect.R;

/**
 * Holder contains 3 layout in it,
 * Event Details, Attendees, Accept/Ignore Buttons
 */
public class EventConferenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemClickListener2 {

    @BindView(R.id.etvDescription)
    ExpandableTextView etvDescription;
    @BindView(R.id.rvAttendees)
    RecyclerView rvAttendees;
    @BindView(R.id.tvEmptyAttendees)
    TextView tvEmptyAttendees;
    @BindView(R.id.rl_seatsNo)
    LinearLayout rl_seatsNo;
    @BindView(R.id.recyclePostBook_Picture_ImageView)
    SimpleDraweeView recyclePostBook_Picture_ImageView;
    @BindView(R.id.recyclePostPoll_Brilliant_ProgressBar)
    ProgressBar recyclePostPoll_Brilliant_ProgressBar;
    @BindView(R.id.recyclePostBook_NumOfSeats_TextView)
    TextView recyclePostBook_NumOfSeats_TextView;
    @BindView(R.id.recyclePostPoll_NumOfGoing_TextView)
    TextView recyclePostPoll_NumOfGoing_TextView;
    @BindView(R.id.expand_seeMore_textView)
    TextView mMoreLessTextView;
    @BindView(R.id.tvEventTime)
    TextView tvEventTime;
    @BindView(R.id.recyclePostHeader_Date_TextView)
    TextView publishDateTextView;
    @BindView(R.id.tvEventLocation)
    TextView tvEventLocation;
    @BindView(R.id.tvEventTitle)
    TextView tvEventTitle;

    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.btnIgnore)
    Button btnIgnore;

    /**
     * Created in initAttendees but attached to rvAttendees only inside bindPost.
     */
    private EventAttendeesAdapter attendeesAdapter;
    private ItemClickListener2 listener;
    private DraweeImageLoader imageLoader;
    /**
     * Optional: only the four-argument constructor sets it, and imageClicked does nothing while it
     * is null.
     */
    private ActionListener imageClickListener;
    /**
     * acceptBackground, ignoreBackground and acceptText hold the layout's original look. bindPost
     * restores them before applying a state, so a grey "going" button left by an earlier post does
     * not carry over.
     */
    private Drawable acceptBackground;
    private Drawable ignoreBackground;
    private CharSequence acceptText;

    private PostHeaderViewHolder headerHolder;
    private PostFooterViewHolder footerHolder;

    /**
     * The last bound post; onClick changes its event's going flag.
     */
    private PostObject post;
    /**
     * Taken from getEvent when present, otherwise from getZddAcademy. updateSeatInfo reads it.
     */
    Event event;
    EventCategories eventCategories;

    /**
     * Same as the three-argument constructor, plus the listener for taps on the event picture.
     */
    public EventConferenceViewHolder(View view, Context context, ItemClickListener2 listener, ActionListener imageListener) {
        this(view, context, listener);
        this.imageClickListener = imageListener;
    }

    /**
     * ButterKnife.bind must come first, because initHolders, initButtons, initAttendees and the
     * expand listener all use bound views.
     */
    public EventConferenceViewHolder(View view, Context context, ItemClickListener2 listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        initHolders(context);
        imageLoader = new DraweeImageLoader();
        initButtons();
        initAttendees();
        etvDescription.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView v, boolean isExpanded) {
                // Toggles the label under the description: show_less while expanded, read_more
                // while collapsed.
                mMoreLessTextView.setText(isExpanded ? R.string.show_less : R.string.read_more);
            }
        });
    }

    /**
     * Both sub-holders receive this holder as their listener, so their taps arrive at onItemClick
     * below.
     */
    private void initHolders(Context context) {
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    /**
     * The original background and text must be read here, before any bindPost changes them, since
     * later binds restore from these copies.
     */
    private void initButtons() {
        btnAccept.setOnClickListener(this);
        btnIgnore.setOnClickListener(this);
        acceptBackground = btnAccept.getBackground();
        ignoreBackground = btnIgnore.getBackground();
        acceptText = btnAccept.getText();
    }

    /**
     * A null post leaves the views as they were. Header and footer are bound before the event
     * check, so a post with no event still shows them but skips everything below.
     */
    public void bindPost(PostObject postObject) {
        Context context = itemView.getContext();
        if (postObject == null) {
            return;
        }
        this.post = postObject;
        // A regular event takes priority over an academy entry when a post has both.
        if (postObject.getEvent() != null) {
            this.event = postObject.getEvent();
        } else if (postObject.getZddAcademy() != null)
            this.event =postObject.getZddAcademy();
        postObject.getUser().getUserLocal();

        headerHolder.bind(postObject);
        footerHolder.bind(postObject);

        if (event == null) {
            return;
        }
        eventCategories = event.getEventCategories();

        tvEventTitle.setText(postObject.getTitle());
        // Only the first media item is loaded; a null or empty list leaves the picture view
        // untouched.
        if (postObject.getPostMedias() != null) {
            if (!postObject.getPostMedias().isEmpty()) {
                imageLoader.loadImage(recyclePostBook_Picture_ImageView,
                        postObject.getPostMedias().get(0).getMediaUrl());
            }
        }
        publishDateTextView.setText(Event.getDateTime(postObject.getPostDate()));
        etvDescription.setText(postObject.getDescription());
        // When the start and end dates are equal, a single-day range is shown; otherwise the full
        // date-time range is used.
        if (event.getStartDate().equals(event.getEndDate())) {
            tvEventTime.setText(event.getSingleDateTimeRange());
        } else {
            tvEventTime.setText(event.getDateTimeRange());
        }
        tvEventLocation.setText(event.getAddress());

        //Set Attendeeded list
        rvAttendees.setAdapter(attendeesAdapter);
        // A null or empty attendee list shows the empty label instead of the strip.
        if (event.getAttendensUsers() != null && event.getAttendensUsers().size() > 0) {
            tvEmptyAttendees.setVisibility(View.INVISIBLE);
            rvAttendees.setVisibility(View.VISIBLE);
            attendeesAdapter.setAttendees(event.getAttendensUsers());
        } else {
            tvEmptyAttendees.setVisibility(View.VISIBLE);
            rvAttendees.setVisibility(View.INVISIBLE);
        }

        // Resets to the default state: seat row and bar visible, Accept enabled with its original
        // look and text, Ignore visible and enabled.
        rl_seatsNo.setVisibility(View.VISIBLE);
        recyclePostPoll_Brilliant_ProgressBar.setVisibility(View.VISIBLE);
        btnAccept.setEnabled(true);
        btnAccept.setBackground(acceptBackground);
        btnAccept.setText(acceptText);
        btnIgnore.setVisibility(View.VISIBLE);
        btnIgnore.setEnabled(true);
        btnIgnore.setBackground(ignoreBackground);

        //Show the Book section(Seats)
        if (!event.isShowSeats() && postObject.zddAcademy == null) {
            rl_seatsNo.setVisibility(View.GONE);
            recyclePostPoll_Brilliant_ProgressBar.setVisibility(View.GONE);
            // When more than one flag is set, going takes priority in the label, then expired,
            // then fully booked.
            if (event.isGoing() || event.isEndSession() || event.isFullyBoked()) { //Here if going so button go color grey displays (going ,Expired,or fully book)
                btnIgnore.setVisibility(View.GONE);
                btnAccept.setEnabled(false);
                btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark,null));
                if (event.isGoing()) {
                    btnAccept.setText(context.getString(R.string.going));
                } else if (event.isEndSession()) {
                    btnAccept.setText(context.getString(R.string.expired));
                } else {
                    btnAccept.setText(context.getString(R.string.fullybooked));
                    recyclePostPoll_Brilliant_ProgressBar.setProgress(100);
                }

            } else if (event.isIgnore()) { //Here when Ignore color grey displays .............
                btnIgnore.setEnabled(false);
                btnIgnore.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark,null));
            } else if (postObject.zddAcademy != null) {
                btnIgnore.setVisibility(View.GONE);
                btnAccept.setText(context.getString(R.string.submit));
                btnAccept.setEnabled(true);

            }
        } else {
            // A total of zero seats hides the bar; updateSeatInfo still shows the count as the
            // infinity sign.
            if (event.getTotalSeats() == 0) {
                recyclePostPoll_Brilliant_ProgressBar.setVisibility(View.GONE);
            }
            // A going or ended event gets a disabled grey Accept and no Ignore. For an ended event
            // the attendee strip and empty label are both hidden as well.
            if (event.isGoing() || event.isEndSession()) { //Here if going so button go color grey displays (going or Expired)
                updateSeatInfo();
                btnIgnore.setVisibility(View.GONE);
                btnAccept.setEnabled(false);
                btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark,null));
                if (event.isGoing()) {
                    btnAccept.setText(context.getString(R.string.going));
                } else {
                    btnAccept.setText(context.getString(R.string.expired));
                    rvAttendees.setVisibility(View.INVISIBLE);
                    tvEmptyAttendees.setVisibility(View.INVISIBLE);
                }

            } else if (event.isFullyBoked() || event.isEndSession() || event.isGoing()) { //Here if going so button go color grey displays (going ,Expired,or fully book)
                updateSeatInfo();
                btnIgnore.setVisibility(View.GONE);
                btnAccept.setEnabled(false);
                btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark,null));
                if (event.isEndSession()) {
                    btnAccept.setText(context.getString(R.string.expired));
                    rvAttendees.setVisibility(View.INVISIBLE);
                    tvEmptyAttendees.setVisibility(View.INVISIBLE);
                } else if (event.isFullyBoked()) {
                    btnAccept.setText(context.getString(R.string.fullybooked));
                    recyclePostPoll_Brilliant_ProgressBar.setProgress(100);
                } else {
                    btnAccept.setText(context.getString(R.string.going));
                }
            } else {
                // An open event: the seat figures are refreshed. An ignored event greys out
                // Ignore, and an academy post swaps to a single submit button.
                updateSeatInfo();
                if (event.isIgnore()) {
                    btnIgnore.setEnabled(false);
                    btnIgnore.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark,null));
                } else if (postObject.zddAcademy != null) {
                    btnIgnore.setVisibility(View.GONE);
                    btnAccept.setText(context.getString(R.string.submit));
                    btnAccept.setEnabled(true);
                }
            }
        }
    }

    /**
     * Fills the bar and both counters from the current event. Example: 50 total seats and 12 going
     * gives progress 24, "50" seats and "12" going.
     */
    private void updateSeatInfo() {
        recyclePostPoll_Brilliant_ProgressBar.setProgress(calculateProgress(event.getTotalSeats(), event.getNumberOfGoingUsers()));
        if (event.getTotalSeats() == 0) {
            // Zero total seats is shown as the infinity sign rather than 0.
            recyclePostBook_NumOfSeats_TextView.setText("\u221e");
        } else {
            recyclePostBook_NumOfSeats_TextView.setText(String.valueOf(event.getTotalSeats()));
        }
        recyclePostPoll_NumOfGoing_TextView.setText(String.valueOf(event.getNumberOfGoingUsers()));
    }

    /**
     * Multiplies before dividing so integer division keeps the percentage: 12 reserved of 50 gives
     * 1200/50 = 24, while 12/50*100 would give 0. A total of zero returns 0 instead of throwing
     * ArithmeticException.
     */
    private int calculateProgress(int totalSeats, int reservedSeats) {
        if (totalSeats != 0)
            return 100 * reservedSeats / totalSeats;
        else
            return 0;
    }

    /**
     * Only the horizontal layout manager is set here; the adapter is attached in bindPost.
     */
    private void initAttendees() {
        attendeesAdapter = new EventAttendeesAdapter();
        rvAttendees.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Accept sets going on the regular event, or on the academy entry when the post has no event.
     * Ignore sets going to false on the event. Both then pass the tapped view and the adapter
     * position, which is NO_POSITION if the holder is no longer in the adapter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                if (post.getEvent() == null)
                    post.getZddAcademy().setGoing(true);
                else
                    post.getEvent().setGoing(true);

                listener.onItemClick(view, getAdapterPosition());
                break;
            case R.id.btnIgnore:
                post.getEvent().setGoing(false);
                listener.onItemClick(view, getAdapterPosition());
                break;
        }
    }

    /**
     * Wired to the event picture view. Index 0 matches the only media item that bindPost loads.
     */
    @OnClick
    void imageClicked() {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(0, getAdapterPosition());
        }
    }

    /**
     * Uses this holder's own adapter position in place of the position the header or footer holder
     * reports.
     */
    @Override
    public void onItemClick(View view, int position) {
        listener.onItemClick(view, getAdapterPosition());
    }

}
