/*
 * Row holder for a labelled text entry. bind applies input rules by key and fills the title, hint
 * and text. The attached TextWatcher copies each edit back into the bound KeyValueItem, so the
 * item holds what the user typed. Clicks on the label or the field are reported to the listener
 * with the item.
 */
package com.cydeno.zainhr.view.loans;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class KeyValueViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {

    private ItemClickListener listener;

    private TextView keyText;
    private EditText valueEdit;

    private KeyValueItem item = new KeyValueItem();
    /**
     * Two digits allow room counts up to 99.
     */
    private static int roomsMaxLength = 2;

    public KeyValueViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        keyText = (TextView) itemView.findViewById(R.id.txt_key);
        valueEdit = (EditText) itemView.findViewById(R.id.edt_value);

        valueEdit.addTextChangedListener(this);
        valueEdit.setOnClickListener(this);
        keyText.setOnClickListener(this);

        this.listener = listener;
    }

    public void bind(KeyValueItem item) {
        this.item = item;
        // GOING_TO accepts free text up to 1000 characters, ROOMS accepts digits up to
        // roomsMaxLength, and every other key takes digits.
        if (this.item.key == KeyValueEnum.GOING_TO) {
            valueEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            setMaxLength(valueEdit, 1000);
        } else if (this.item.key == KeyValueEnum.ROOMS) {
            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            setMaxLength(valueEdit, roomsMaxLength);
        } else {
            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        keyText.setText(item.titleRes);
        valueEdit.setHint(item.hintRes);
        // setText fires afterTextChanged, which writes the field's text into the item. The item is
        // assigned at the top of bind so that write lands on the new item, not the previous one.
        valueEdit.setText(item.value);

    }

    public void setMaxLength(EditText field, int maxLength) {
        // Replaces all of the field's input filters with a single length limit.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the one setText makes during bind.
        item.value = valueEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Reports the click with the bound item, whichever of the two views was tapped.
        listener.onItemAction(v, getAdapterPosition(), item);
    }
}
