/*
 * Row holder for two checkable options, allowance and payroll, each shown as a CheckableImageview
 * with a text label. A tap on either the image or its label toggles that image and copies the new
 * state into the bound AllowanceSelection. It then reports the click, the adapter position and the
 * selection to the ItemClickListener. bind must be called for each item so that these writes go to
 * that item's selection.
 */
package com.cydeno.zainhr.view.loans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class AllowanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener listener;

    private CheckableImageview allowanceImage;
    private TextView allowanceText;
    private CheckableImageview payrollImage;
    private TextView payrollText;

    /**
     * Default instance, used only until bind replaces it; a click before binding writes here.
     */
    private AllowanceSelection selection = new AllowanceSelection();


    public AllowanceViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        allowanceImage = (CheckableImageview) itemView.findViewById(R.id.img_allowance);
        allowanceText = (TextView) itemView.findViewById(R.id.txt_allowance);
        payrollImage = (CheckableImageview) itemView.findViewById(R.id.img_payroll);
        payrollText = (TextView) itemView.findViewById(R.id.txt_payroll);


        allowanceImage.setOnClickListener(this);
        allowanceText.setOnClickListener(this);
        payrollText.setOnClickListener(this);
        payrollImage.setOnClickListener(this);
        this.listener = listener;
    }

    /**
     * Sets the views' checked state from the given selection, so a recycled holder shows the
     * checks of its new item.
     */
    public void bind(AllowanceSelection allowance) {
        selection = allowance;
        allowanceImage.setChecked(selection.allowanceChecked);
        payrollImage.setChecked(selection.payrollChecked);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_allowance:
            case R.id.txt_allowance:
                allowanceImage.toggle();
                // The flag is read back from the image after the toggle, so the view and the model
                // agree.
                selection.allowanceChecked = allowanceImage.isChecked();
                break;
            case R.id.img_payroll:
            case R.id.txt_payroll:
                payrollImage.toggle();
                selection.payrollChecked = payrollImage.isChecked();
                break;

        }
        // Runs for every click, even an id matched by no case. The listener receives the bound
        // selection object itself, so a caller holding it sees the new flags.
        listener.onItemAction(v, getAdapterPosition(), selection);
    }
}
