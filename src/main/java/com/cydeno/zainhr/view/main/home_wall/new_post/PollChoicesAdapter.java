/*
 * Drives a RecyclerView of poll choices, where each row is an EditText with an add and a delete
 * button. The adapter keeps its own copy of the choices passed in, and the inner view holder edits
 * that copy and notifies the adapter directly. A choice with a title is shown as a locked row with
 * delete; one without a title is an editable row with add. Confirming non-blank text locks that
 * row and appends a new blank choice, so each confirm adds one editable row at the end.
 */
package com.cydeno.zainhr.view.main.home_wall.new_post;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cydeno.zainhr.objects.PollObject;
import com.cydeno.zainhr.util.AppUtils;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class PollChoicesAdapter extends RecyclerView.Adapter{

    private ArrayList<PollObject> choices = new ArrayList<>();
    private Context context;

    public PollChoicesAdapter(Context context ,ArrayList<PollObject> mainChoices){
        this.context = context;
        // Copies the elements, so adds and deletes here do not change the caller's list.
        this.choices.addAll(mainChoices);
    }

    public PollChoiceViewHolder createChoiceViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycle_poll_new_choice_row,parent,false);

        return new PollChoiceViewHolder(view);
    }

    public void bindChoiceViewHolder(PollChoiceViewHolder holder, int position) {

        PollObject object = choices.get(position);

        // Cleared first because rows are recycled; without this, a blank hint or title would keep
        // the previous row's text.
        holder.choiceEditText.setHint("");
        holder.choiceEditText.setText("");

        if (!AppUtils.isBlank(object.getChoiceHint())){
            holder.choiceEditText.setHint(object.getChoiceHint());
        }

        if (!AppUtils.isBlank(object.getChoiceTitle())){
            holder.choiceEditText.setText(object.getChoiceTitle());
            // Titled choices are read-only and only offer delete.
            holder.choiceEditText.setEnabled(false);

            holder.addButton.setVisibility(View.INVISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else{ //new item
            holder.choiceEditText.setEnabled(true);

            holder.addButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoiceViewHolder((PollChoiceViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return createChoiceViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    public class PollChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private EditText choiceEditText;
        private ImageView addButton,deleteButton;


        public PollChoiceViewHolder(View itemView) {
            super(itemView);

            choiceEditText = (EditText) itemView.findViewById(R.id.recyclePollRow_Choice_EditText);
            addButton = (ImageView) itemView.findViewById(R.id.recyclePollRow_AddChoice_ImageView);
            deleteButton = (ImageView) itemView.findViewById(R.id.recyclePollRow_deleteChoice_ImageView);

            addButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.recyclePollRow_AddChoice_ImageView:
                    String newChoiceTitle = choiceEditText.getText().toString();
                    // Blank input does nothing, so a choice is never confirmed empty.
                    if (!AppUtils.isBlank(newChoiceTitle)){
                        choices.get(getAdapterPosition()).setChoiceTitle(newChoiceTitle);
                        PollChoicesAdapter.this.notifyItemChanged(getAdapterPosition());
                        addNewChoice();
                    }
                    break;
                case R.id.recyclePollRow_deleteChoice_ImageView:
                    // getAdapterPosition is -1 (NO_POSITION) while the row is not attached to a
                    // position; the check keeps remove from using that index.
                    if (getAdapterPosition() >= 0 ){
                        choices.remove(getAdapterPosition());
                        PollChoicesAdapter.this.notifyItemRemoved(getAdapterPosition());

                        // When only one choice remains, its hint is reset to the first label.
                        if (choices.size() == 1){
                            choices.get(0).setChoiceHint(context.getString(R.string.choice) + " 1");
                            PollChoicesAdapter.this.notifyItemChanged(0);
                        }
                    }
            }
        }

        private void addNewChoice(){
            PollObject object = new PollObject();
            // The number is the size before adding plus one: with 2 choices the new hint ends in "
            // 3" and the item is inserted at index 2.
            object.setChoiceHint(context.getString(R.string.choice) + " " + (choices.size() + 1));
            choices.add(object);
            PollChoicesAdapter.this.notifyItemInserted(choices.size() - 1);

        }
    }
}
