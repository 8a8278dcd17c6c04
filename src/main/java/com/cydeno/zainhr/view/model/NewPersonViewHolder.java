/*
 * Binds one editable reward row: a person name, cash and points toggles with their amount fields,
 * an impact label and a reason. The holder keeps a reference to the bound RewardItem and writes
 * user edits straight into it. afterTextChanged copies field text into cash, points or reason.
 * onClick flips a toggle, clears the amount being switched off, updates that field's enabled state
 * and background, and stores the new flag. Every click is then forwarded to the ItemClickListener
 * with the adapter position and the item, so the owner handles taps on the name, the delete icon,
 * the arrow and the impact label.
 */
package com.cydeno.zainhr.view.model;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.view.loans.CheckableImageview;
import com.zain.jo.ZConnect.R;

public class NewPersonViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {

    private TextView txt_points, txt_cash, txt_full_name, txt_amount_of_impact;
    private ImageView img_arrow, img_delete;
    private CheckableImageview img_cash, img_points;
    private EditText edt_cash, edt_points, edt_reason;
    private ItemClickListener listener;
    /**
     * Starts as an empty item, so callbacks that fire before the first bind still have an object
     * to write into.
     */
    private RewardItem adjustment = new RewardItem();

    public NewPersonViewHolder(View itemView, final ItemClickListener listener) {
        super(itemView);

        txt_points = (TextView) itemView.findViewById(R.id.txt_points);
        txt_cash = (TextView) itemView.findViewById(R.id.txt_cash);
        img_arrow = (ImageView) itemView.findViewById(R.id.img_arrow);
        img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        txt_full_name = (TextView) itemView.findViewById(R.id.txt_full_name);
        img_cash = (CheckableImageview) itemView.findViewById(R.id.img_cash);
        img_points = (CheckableImageview) itemView.findViewById(R.id.img_points);
        edt_cash = (EditText) itemView.findViewById(R.id.edt_cash);
        edt_points = (EditText) itemView.findViewById(R.id.edt_points);
        txt_amount_of_impact = (TextView) itemView.findViewById(R.id.txt_amount_of_impact);
        edt_reason = (EditText) itemView.findViewById(R.id.edt_reason);

        // One holder serves as click and text listener for all its views. onClick tells the views
        // apart by id, and afterTextChanged by Editable identity.
        txt_full_name.setOnClickListener(this);
        edt_cash.addTextChangedListener(this);
        edt_points.addTextChangedListener(this);
        edt_reason.addTextChangedListener(this);
        img_delete.setOnClickListener(this);
        img_cash.setOnClickListener(this);
        img_points.setOnClickListener(this);
        txt_amount_of_impact.setOnClickListener(this);
        img_arrow.setOnClickListener(this);
        txt_cash.setOnClickListener(this);
        txt_points.setOnClickListener(this);

        this.listener = listener;
    }

    public void bind(RewardItem item1) {
        adjustment = item1;
        // The item whose id is 1 gets an invisible delete icon; the icon still takes its layout
        // space, so the row keeps its alignment.
        img_delete.setVisibility(item1.id == 1 ? View.INVISIBLE : View.VISIBLE);
        img_cash.setChecked(item1.isCashChecked);
        img_points.setChecked(item1.isPointsChecked);
        txt_amount_of_impact.setText(adjustment.amountOfImpact);

        if (adjustment.user != null && adjustment.user.userName != null)
            txt_full_name.setText(adjustment.user.userName);
        else
            txt_full_name.setText("");

        // Because this holder watches these fields, the setText and clear calls below fire
        // afterTextChanged, which writes the same text back into the item. adjustment is
        // reassigned first so that this echo lands in the item just bound.
        if (adjustment.reason != null) {
            edt_reason.setText(adjustment.reason);
        } else {
            edt_reason.getText().clear();
        }
        if (adjustment.cash != null) {
            edt_cash.setText(adjustment.cash);
        } else {
            edt_cash.getText().clear();
        }
        if (adjustment.points != null) {
            edt_points.setText(adjustment.points);
        } else {
            edt_points.getText().clear();
        }


        edt_points.setEnabled(adjustment.isPointsChecked);
        edt_cash.setEnabled(adjustment.isCashChecked);
        // Each background follows its toggle state: a gray border when the toggle is on and the
        // field is editable, filled dark gray when it is off.
        edt_cash.setBackground(img_cash.isChecked() ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_rounded_gray_border) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_rounded_filled_dark_gray));
        edt_points.setBackground(img_points.isChecked() ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_rounded_gray_border) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_rounded_filled_dark_gray));
        adjustment.isPointsChecked = img_points.isChecked();


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The three watched fields share this watcher, so the changed Editable is matched by
        // identity to find which item field to update; any other Editable changes nothing.
        if (s == edt_cash.getEditableText()) {
            adjustment.cash = edt_cash.getText().toString();
        } else if (s == edt_points.getEditableText()) {
            adjustment.points = edt_points.getText().toString();
        } else if (s == edt_reason.getEditableText()) {
            adjustment.reason = edt_reason.getText().toString();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the txt_cash label acts the same as tapping the cash icon.
        if (v.getId() == R.id.img_cash || v.getId() == R.id.txt_cash) {
            // The field is cleared before toggling and only while the toggle is on. Switching cash
            // off therefore empties the field, and through afterTextChanged stores an empty string
            // in cash; switching it on keeps the current text.
            if (img_cash.isChecked()) {
                edt_cash.getText().clear();

            }
            img_cash.toggle();
            edt_cash.setBackground(img_cash.isChecked() ? ContextCompat.getDrawable(v.getContext(), R.drawable.rect_rounded_gray_border) : ContextCompat.getDrawable(v.getContext(), R.drawable.rect_rounded_filled_dark_gray));

            adjustment.isCashChecked = img_cash.isChecked();
            edt_cash.setEnabled(adjustment.isCashChecked);
        } else if (v.getId() == R.id.img_points || v.getId() == R.id.txt_points) {
            if (img_points.isChecked()) {
                edt_points.getText().clear();
            }
            img_points.toggle();
            edt_points.setBackground(img_points.isChecked() ? ContextCompat.getDrawable(v.getContext(), R.drawable.rect_rounded_gray_border) : ContextCompat.getDrawable(v.getContext(), R.drawable.rect_rounded_filled_dark_gray));
            adjustment.isPointsChecked = img_points.isChecked();
            edt_points.setEnabled(adjustment.isPointsChecked);
        }
        // This runs after any toggle update, so the listener receives the item with its flags
        // already changed.
        listener.onItemClick(v, getAdapterPosition(), adjustment);
    }
}
