/*
 * Holds one option row: an EditText whose changes are written back into the adapter's list, plus
 * add and delete buttons whose visibility is fixed by flags chosen from the row's view type.
 * Clicks call the adapter's addOption and removeOption. The row's position is read with
 * getAdapterPosition at the moment of each event.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.util.AppUtils;
import com.zain.jo.ZConnect.R;

public class PollOptionViewHolder extends RecyclerView.ViewHolder {

    private boolean showAddButton = false;

    @BindView(R.id.pollOptionRow_add_imageView)
    ImageView ivAddOption;
    @BindView(R.id.pollOptionRow_EditText)
    EditText etPollOption;
    @BindView(R.id.pollOptionRow_delete_imageView)
    ImageView tvDelete;

    private boolean showDeleteButton;
    private CreatePollAdapter adapter;

    /**
     * The flags only ever hide buttons, which works because RecyclerView reuses a holder only for
     * rows of the same view type.
     */
    public PollOptionViewHolder(View itemView, CreatePollAdapter adapter, boolean showAddButton, boolean showDeleteButton) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        this.showAddButton = showAddButton;
        this.showDeleteButton = showDeleteButton;

        // The watcher is added once per holder, so rebinding does not stack listeners.
        addTextWatcher();
        applyButtonVisibility();
    }

    /**
     * setText fires the watcher, so binding also writes the text back, trimmed, into the list.
     */
    public void setOptionText(String s) {
        etPollOption.setText(s);
    }

    private void applyButtonVisibility() {
        if (!showAddButton)
            ivAddOption.setVisibility(View.INVISIBLE);
        if (!showDeleteButton)
            tvDelete.setVisibility(View.INVISIBLE);
    }

    private void addTextWatcher() {
        etPollOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored text is trimmed, so "  Yes " becomes "Yes" in the list while the field
                // still shows the spaces.
                adapter.setOption(getAdapterPosition(), etPollOption.getText().toString().trim());
            }
        });
    }

    @OnClick(R.id.pollOptionRow_delete_imageView)
    protected void onOptionDeleteClick() {
        // A tap that AppUtils.isRecentClick() reports as recent is ignored.
        if (AppUtils.isRecentClick())
            return;
        // Clearing the text first writes an empty string into this slot through the watcher, just
        // before the slot is removed.
        etPollOption.setText("");
        adapter.removeOption(getAdapterPosition());
    }

    @OnClick(R.id.pollOptionRow_add_imageView)
    protected void onAddClicked() {
        // Passing the current count makes the new blank option land right after the last one.
        adapter.addOption(adapter.getItemCount());
    }
}
