/*
 * Adapter for a poll's choice list, where each row shows a choice's text with either a checkbox
 * for voting or a bar for its share of the votes. The owning holder calls setOptions with the
 * options, the summed vote count and whether the user has voted. Each bind then decides per row
 * which control to show, and a checkbox tap reports the option id back through the ChoiceListener.
 * The adapter keeps its own list, filled by copying the elements it is given.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.poll_view_holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.home_wall.objects.PollObject;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class PollChoicesAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<PollObject> options = new ArrayList<>();
    private ChoiceListener listener;
    private int selectedPosition = -1;
    private boolean allowChanges = false;
    /**
     * This flag is shared by all rows. Once any enabled option is bound it turns true and stays so
     * until setOptions resets it, so rows bound later also show vote bars.
     */
    private boolean hasVoted;
    /**
     * Denominator for each row's percentage, set only in setOptions.
     */
    private int voteTotal;



    public PollChoicesAdapter(Context context, ArrayList<PollObject> options, ChoiceListener listener) {
        this.context = context;
        this.options.addAll(options);
        this.listener = listener;
    }

    public ChoiceHolder createChoiceHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View rowView = inflater.inflate(R.layout.recycle_poll_choice_row,parent,false);
        return new ChoiceHolder(rowView);
    }

    public void bindChoice(ChoiceHolder holder, int position) {
        PollObject object = options.get(position);
        // Rows are recycled, so the old text is cleared first; otherwise a blank choice text would
        // keep the previous row's text.
        holder.choiceText.setText("");
        // An enabled option counts as the user's vote, so it is marked selected and voted. Its
        // voter count is parsed and written back, which drops leading zeros, so "007" becomes "7";
        // a non-integer value throws NumberFormatException.
        if (object.isEnabled()){
            object.setSelected(true);
            object.setVoted(true);
            hasVoted = true;
            if (!AppUtils.isBlank(object.getNumberOfVoters())){
               String voters = object.getNumberOfVoters();
                int vote = Integer.valueOf(voters);
                object.setNumberOfVoters(String.valueOf(vote));
            }
        }
        if (!AppUtils.isBlank(object.getText())){
            holder.choiceText.setText(AppUtils.removeSkinTone(object.getText()));
        }
        // Both branches set the checkbox, because a recycled row may still hold the previous row's
        // checked state.
        if (object.isSelected()) {
            holder.checkBox.setChecked(true);
            selectedPosition = position;
        }
        else
            holder.checkBox.setChecked(false);

        if (hasVoted){
            holder.votesBar.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            updateVotesBar(holder,object);
        }else{
            holder.votesBar.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Bar progress is the option's share of voteTotal as a whole percent: 3 voters of 8 gives
     * 0.375, which rounds to 38.
     */
    private void updateVotesBar(ChoiceHolder holder, PollObject object) {

        if (!AppUtils.isBlank(object.getNumberOfVoters())){
            double percentage = Double.parseDouble(object.getNumberOfVoters()) / voteTotal;
            int progress = (int)Math.round(percentage * 100);

            holder.votesBar.setProgress(progress);

        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    public class ChoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView choiceText;
        private ProgressBar votesBar;
        private CheckBox checkBox;

        public ChoiceHolder(View itemView) {
            super(itemView);

            choiceText = (TextView)itemView.findViewById(R.id.recyclePollChoice_Choice_TextView);
            votesBar = (ProgressBar)itemView.findViewById(R.id.recyclePollChoice_VotesPercentage_ProgressBar);
            checkBox = (CheckBox) itemView.findViewById(R.id.recyclePollChoice_Vote_CheckBox);

            checkBox.setOnClickListener(this);
            syncPosition();
        }

        private void syncPosition() {
            getAdapterPosition();

        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            if (!AppUtils.isBlank(options.get(position).getOptionId())){
                // The choice index is always 0 here; PollViewHolder replaces it with its own
                // position.
                listener.onChoiceSelected(0,options.get(position).getOptionId());
            }

        }
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoice((ChoiceHolder)holder,position);
    }



    /**
     * Replaces the list contents and both vote settings, then redraws every row.
     */
    public void setOptions(ArrayList<PollObject> options,int votersTotal,boolean hasVoted){
        this.hasVoted = hasVoted;
        this.voteTotal = votersTotal;
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }
}
