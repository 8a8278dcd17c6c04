/*
 * Shows a PassengersData row as a title and three number fields. Its TextWatcher writes every edit
 * straight back into the bound PassengersData. Because the same object sits in the fragment's item
 * list, the typed counts are read from there on submit without any click or callback.
 */
package com.cydeno.zainhr.view.travel;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class PassengersViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {

    private PassengersData passengers = new PassengersData();

    private TextView titleText;
    private EditText adultsEdit;
    private EditText childrenEdit;
    private EditText infantsEdit;

    private ItemClickListener listener;

    public PassengersViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        titleText = (TextView) itemView.findViewById(R.id.txt_title);
        adultsEdit = (EditText) itemView.findViewById(R.id.edt_adults);
        adultsEdit.addTextChangedListener(this);
        childrenEdit = (EditText) itemView.findViewById(R.id.edt_children);
        childrenEdit.addTextChangedListener(this);
        infantsEdit = (EditText) itemView.findViewById(R.id.edt_infants);
        infantsEdit.addTextChangedListener(this);

        this.listener = listener;

    }

    /**
     * The item must be stored before the setText calls. Each setText fires afterTextChanged, which
     * writes into whatever object is bound, so in the other order the previous row's counts would
     * be overwritten.
     */
    public void bind(PassengersData passengers) {
        this.passengers = passengers;

        // titleRes is passed as a string resource id, so it must hold a real id before the row is
        // bound.
        titleText.setText(this.passengers.titleRes);
        adultsEdit.setText(String.valueOf(this.passengers.adults));
        childrenEdit.setText(String.valueOf(this.passengers.children));
        infantsEdit.setText(String.valueOf(this.passengers.infants));

    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view, getAdapterPosition(), passengers);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is matched by identity against each field's own text to find which count
        // changed.
        if (editable == adultsEdit.getEditableText()) {
            passengers.adults = adultsEdit.getText().toString();

        } else if (editable == childrenEdit.getEditableText()) {
            passengers.children = childrenEdit.getText().toString();

        } else if (editable == infantsEdit.getEditableText()) {
            passengers.infants = infantsEdit.getText().toString();
        }
    }

}
