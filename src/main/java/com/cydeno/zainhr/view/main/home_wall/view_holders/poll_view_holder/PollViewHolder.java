/*
 * Shows one poll post in the home wall list: header, introduction and footer sections, an optional
 * picture, an expiry line and a nested list of choices. The constructor binds views and builds the
 * choices adapter and the section holders, and all of them report back through this holder.
 * bindPost sums the votes, formats the expiry, sets each option's enabled flag from the expiry
 * flag, then passes the options to the choices adapter before binding the sections. Forwarded
 * clicks carry this row's adapter position.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.poll_view_holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ActionListener;
import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.cydeno.zainhr.view.main.home_wall.objects.PollObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostFooterViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostHeaderViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostIntroductionViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PollViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 , ChoiceListener{

    @BindView(R.id.recyclePostPoll_PollChoices_RecycleView)
    RecyclerView rvPollChoices;

    @BindView(R.id.recyclePostPoll_Picture_ImageView)
    SimpleDraweeView imgPollImage;

    @BindView(R.id.expiryDate)
    TextView tvExpiryDate;

    private PollChoicesAdapter choicesAdapter;
   private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder introHolder;
    private PostFooterViewHolder footerHolder;
    private ChoiceListener choiceListener;

    private ItemClickListener2 rowListener;
    private ActionListener imageListener;

    private String expiredText;

    private DraweeImageLoader imageLoader;

    public PollViewHolder(View itemView,Context context, ItemClickListener2 rowListener, ChoiceListener choiceListener, ActionListener imageListener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.rowListener = rowListener;
        this.choiceListener = choiceListener;
        this.imageListener = imageListener;

        expiredText = context.getString(R.string.expired);

        setupChoices(context);
        setupPostSections(context);

        imageLoader = new DraweeImageLoader();

    }

    private void setupChoices(Context context) {
        ArrayList<PollObject> choices = new ArrayList<>();
        choicesAdapter = new PollChoicesAdapter(context,choices,this);

        // Vertical scrolling is turned off so the choices list does not scroll on its own inside
        // the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically(){
                return false;
            }
        };
        rvPollChoices.setLayoutManager(layoutManager);
        // Change animations are turned off on the next line, so the notifyDataSetChanged from
        // setOptions redraws the rows without a fade.
        rvPollChoices.setAdapter(choicesAdapter);
        ((SimpleItemAnimator)rvPollChoices.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    private void setupPostSections(Context context) {
        // Each section wraps one part of this row's view and passes its clicks to onItemClick
        // here.
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header),context,this);
        introHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body),context,this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer),context,this);

    }


    public void bindPost(PostObject post) {
        // The picture is hidden first because the view is recycled; it is shown again only when a
        // first media URL exists.
        imgPollImage.setVisibility(View.GONE);
        int sumOfVotes = 0;
        boolean hasVoted = false;

        // Sums the voter counts of all non-null options and notes whether any is voted, so counts
        // "3" and "5" give 8. A null count adds nothing, and a non-numeric one throws
        // NumberFormatException.
        if (post.getPollOption() != null) {
        for (int i = 0; i <post.getPollOption().size(); i++) {

            if (post.getPollOption().get(i)!=null){
           if (post.getPollOption().get(i).isVoted()) {
               hasVoted = true;
                }

                if (post.getPollOption().get(i).getNumberOfVoters() != null) {
                    String value = post.getPollOption().get(i).getNumberOfVoters();
                    sumOfVotes = sumOfVotes + Integer.valueOf(value);
                }
            }

        }
        }

        // The yyyy-MM-dd date is shown in MMM,dd,yyyy form; if parsing fails, the raw string is
        // shown instead.
        if (!AppUtils.isBlank(post.getExpirytDate())){
            Date date = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {
                date = sdf.parse(post.getExpirytDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat pdf = new SimpleDateFormat("MMM,dd,yyyy");
            if (date!=null){
                tvExpiryDate.setText("Expire on "+pdf.format(date));
            }
            else {
                tvExpiryDate.setText("Expire on "+post.getExpirytDate());
            }
            tvExpiryDate.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isBlank(post.getExpirytDate())){
            tvExpiryDate.setVisibility(View.GONE);
        }
        if (post.getPollOption()!=null){
            ArrayList<PollObject> option = post.getPollOption();
            // String.valueOf of a boolean is "true" or "false", so this check always passes and
            // the block runs whenever options exist.
            if (!AppUtils.isBlank(String.valueOf(post.isExpiryPoll()))){
                if (post.isExpiryPoll()){
                    // On an expired poll, the expired text replaces the date line.
                    tvExpiryDate.setText(expiredText);
                }
                for (PollObject pollObject: option){
                    // Every option's enabled flag is set to the expiry flag. On an expired poll,
                    // the adapter therefore marks each option selected and voted and shows vote
                    // bars.
                    pollObject.setEnabled(post.isExpiryPoll());
                }
            }
            choicesAdapter.setOptions(option,sumOfVotes,hasVoted);

        }

        // Only the first media item is shown, and only when its URL is not blank.
        if (post.getPostMedias()!=null&&post.getPostMedias().size()>0&&!AppUtils.isBlank(post.getPostMedias().get(0).getMediaUrl())){
            imgPollImage.setVisibility(View.VISIBLE);

            imageLoader.loadImage(imgPollImage, post.getPostMedias().get(0).getMediaUrl());

        }

        headerHolder.bind(post);
        introHolder.bind(post);
        footerHolder.bind(post);
    }

    /**
     * No id is given here; the binding class attaches this handler to the poll picture.
     */
    @OnClick
     void image1Clicked(){
        imageListener.onImageClick(0,getAdapterPosition());
    }


    /**
     * The position passed by a section is replaced by this row's adapter position.
     */
    @Override
    public void onItemClick(View view, int position) {
        rowListener.onItemClick(view,getAdapterPosition());
    }


    /**
     * Replaces the adapter's choice index with this row's adapter position, so the listener learns
     * which post the option belongs to.
     */
    @Override
    public void onChoiceSelected(int choice, String optionId) {
        choiceListener.onChoiceSelected(getAdapterPosition(),optionId);
    }
}
