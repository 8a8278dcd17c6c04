/*
 * Binds a CardItem to a title and an editable note, copying every edit back into the currently
 * bound item so the typed note lives in the model rather than in the recycled view. Until bind
 * runs, edits go into a private placeholder item.
 */
package com.cydeno.zainhr.view.businessCard;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class CardNoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView titleView;
    private EditText noteEdit;
    private CardItem item = new CardItem();
    private ItemClickListener listener;

    public CardNoteViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        this.listener = listener;

        titleView = (TextView) itemView.findViewById(R.id.txt_title);
        noteEdit = (EditText) itemView.findViewById(R.id.edt_note);

        noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // item is read when the edit happens, so once bind reassigns it, edits reach the
                // newly bound object.
                item.note = noteEdit.getText().toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(v, getAdapterPosition(), item);
    }

    public void bind(CardItem object) {
        // item is replaced before setText so the watcher fired by setText writes into this object,
        // not into the previous row's; a null note comes back as an empty string.
        this.item = object;
        noteEdit.setHint(object.hintRes);
        noteEdit.setText(object.note);
        titleView.setText(object.titleRes);
    }
}
