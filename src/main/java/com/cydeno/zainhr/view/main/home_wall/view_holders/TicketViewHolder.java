/*
 * Renders a ticket or offer post in the home wall list and turns taps into callbacks. The
 * constructor binds views through ButterKnife, builds header and footer child holders that take
 * this holder as their click listener, and wires the accept button. bind fills the title, image,
 * dates, description, time range and address, then picks a button and seat-count state from the
 * ticket's flags. An accept tap goes first to the reservation listener and then to the item click
 * listener, both with the current adapter position; post and ticket keep whatever the last bind
 * set.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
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
import com.cydeno.zainhr.listeners.EventListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.TicketAndOffer;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zain.jo.ZConnect.R;

public class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemClickListener2, EventListener {

    @BindView(R.id.etvDescription)
    ExpandableTextView etvDescription;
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
    @BindView(R.id.btnTicketAccept)
    Button btnAccept;
    /**
     * These three labels are set by setButtonLabels on every bind and read by later button text
     * updates and the reserve confirmation.
     */
    String reservedLabel;
    String acceptLabel;
    String confirmMessage;
    EventListener reserveListener;
    TicketAndOffer ticket;
    private PostObject post;
    private DraweeImageLoader imageLoader;
    private ItemClickListener2 itemClickListener;
    private ActionListener imageClickListener;
    private PostHeaderViewHolder headerHolder;
    private PostFooterViewHolder footerHolder;

    public TicketViewHolder(View itemView, Context context, ItemClickListener2 listener, ActionListener imageClickListener, EventListener eventListener) {
        super(itemView);
        // Binding must come before bindListeners and the expand listener below, because btnAccept
        // and etvDescription are null until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        this.itemClickListener = listener;
        this.imageClickListener = imageClickListener;
        this.reserveListener = eventListener;

        setupChildHolders(context);

        imageLoader = new DraweeImageLoader();

        bindListeners();

        etvDescription.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                mMoreLessTextView.setText(isExpanded ? R.string.show_less : R.string.read_more);
            }
        });
    }

    /**
     * The body has no child holder here; the ticket's own views take its place between header and
     * footer.
     */
    private void setupChildHolders(Context context) {
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    private void bindListeners() {
        btnAccept.setOnClickListener(this);
    }

    /**
     * Views are recycled, so every state this method can change is set again on each call rather
     * than left from the previous post.
     */
    public void bind(PostObject postObj) {
        Context context = itemView.getContext();
        if (postObj == null) return;
        post = postObj;
        ticket = postObj.getTicketAndOffer();
        // Labels and the header and footer are set before the ticket check, so a post with no
        // ticket still gets them but keeps the old body views.
        setButtonLabels(postObj.getPostType().getTitle());
        headerHolder.bind(postObj);
        footerHolder.bind(postObj);

        if (ticket == null) return;

        tvEventTitle.setText(postObj.getTitle());

        // Only the first media item is shown; an empty or null list leaves whatever image was
        // there before.
        if (postObj.getPostMedias() != null && !postObj.getPostMedias().isEmpty()) {
            imageLoader.loadImage(recyclePostBook_Picture_ImageView, postObj.getPostMedias().get(0).getMediaUrl());
        }

        publishDateTextView.setText(Event.getDateTime(postObj.getPostDate()));
        etvDescription.setText(postObj.getDescription());

        // When start and end dates are equal, the shorter single-date range is shown instead of a
        // start-to-end range.
        if (ticket.getStartDate().equals(ticket.getEndDate())) {
            tvEventTime.setText(ticket.getSingleDateTimeRange());
        } else {
            tvEventTime.setText(ticket.getDateTimeRange());
        }

        tvEventLocation.setText(ticket.getAddress());

        ProgressBar progressBar = recyclePostPoll_Brilliant_ProgressBar;

        // Reset to enabled purple first, since a recycled row may carry the gray disabled state of
        // an earlier reserved or full ticket.
        btnAccept.setEnabled(true);
        btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_purple, null));
        // With isShowMe false the seat counts and progress are hidden, and the button shows only
        // reserved or accept, never full or expired.
        if (!ticket.isShowMe()) {
            rl_seatsNo.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (ticket.isApplied()) {
                btnAccept.setEnabled(false);
                btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark, null));
                btnAccept.setText(reservedLabel);
            } else {
                btnAccept.setText(acceptLabel);
            }
        } else {
            rl_seatsNo.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            if (ticket.isFullyBoked()) {
                btnAccept.setEnabled(false);
                btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark, null));
                btnAccept.setText(context.getString(R.string.fullybooked));
                // A fully booked ticket is shown as 100 percent without computing a percent from the counts.
                progressBar.setProgress(100);
                recyclePostBook_NumOfSeats_TextView.setText(String.valueOf(ticket.getTotalTickets()));
                recyclePostPoll_NumOfGoing_TextView.setText(String.valueOf(ticket.getNumberOfAppliedUsers()));
            } else if (ticket.isApplied() || ticket.isEndSession()) {
                updateTicketCounts();
                btnAccept.setEnabled(false);
                btnAccept.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.style_button_gray_dark, null));
                if (ticket.isApplied()) {
                    btnAccept.setText(reservedLabel);
                } else
                    btnAccept.setText(context.getString(R.string.expired));
            } else {
                updateTicketCounts();
                btnAccept.setText(acceptLabel);
            }
        }

    }

    /**
     * Integer division truncates, for example 7 applied of 30 total gives 700 / 30 = 23.
     */
    private int calculatePercent(int total, int partial) {
        return (partial * 100) / total;
    }

    private void updateTicketCounts() {
        recyclePostPoll_Brilliant_ProgressBar.setProgress(calculatePercent(ticket.getTotalTickets(), ticket.getNumberOfAppliedUsers()));
        recyclePostBook_NumOfSeats_TextView.setText(String.valueOf(ticket.getTotalTickets()));
        recyclePostPoll_NumOfGoing_TextView.setText(String.valueOf(ticket.getNumberOfAppliedUsers()));
    }

    /**
     * The image tap is wired by the binding class, not by bindListeners, and is skipped when no
     * image listener was supplied.
     */
    @OnClick(R.id.recyclePostBook_Picture_ImageView)
    void imageClicked() {
        if (imageClickListener != null) imageClickListener.onImageClick(0, getAdapterPosition());
    }

    /**
     * Header and footer clicks arrive here and are forwarded with this row's adapter position
     * instead of the child's.
     */
    @Override
    public void onItemClick(View view, int position) {
        itemClickListener.onItemClick(view, getAdapterPosition());
    }

    /**
     * The reservation callback runs before the item click callback, and both receive the same
     * adapter position.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnTicketAccept) {

            onReserve(getAdapterPosition(), post.getId(), confirmMessage);

            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Any post type title other than "Tickets" selects the offer wording.
     */
    private void setButtonLabels(String title) {
        if (title.equals("Tickets")) {
            acceptLabel = "Get Ticket";
            reservedLabel = "Ticket reserved";
            confirmMessage = "Are you sure you want to reserve a ticket?";
        } else {
            acceptLabel = "Get Offer";
            reservedLabel = "Offer reserved";
            confirmMessage = "Are you sure you want to reserve a offer?";
        }
    }

    /**
     * Only message is taken from the arguments; the position sent is the current adapter position
     * and the id is that of the ticket kept by the last bind.
     */
    @Override
    public void onReserve(int position, String id, String message) {
        reserveListener.onReserve(getAdapterPosition(), ticket.getId(), message);
    }
}
