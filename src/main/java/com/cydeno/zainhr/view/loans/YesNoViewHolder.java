/*
 * Shows one yes/no question row backed by either a DeductionFlags or a BankVo. bindIncome and
 * bindBank set the two checkboxes from the model and record in showingBank which kind is shown. A
 * tap on either box or its label flips the boxes and writes into the current model. It then passes
 * the view, the adapter position and that model object to the listener, which uses the object's
 * class to tell the two questions apart.
 */
package com.cydeno.zainhr.view.loans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class YesNoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView titleText;
    private TextView yesText;
    private TextView noText;
    private CheckableImageview yesCheckbox;
    private CheckableImageview noCheckbox;
    private ItemClickListener listener;
    /**
     * The non-null default lets onClick write to a flags object even before bindIncome has run.
     */
    private DeductionFlags incomeItem = new DeductionFlags();
    private BankVo bankVo;

    public YesNoViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        yesText = itemView.findViewById(R.id.txt_yes);
        titleText = itemView.findViewById(R.id.txt_title);
        noText = itemView.findViewById(R.id.txt_no);
        yesCheckbox = itemView.findViewById(R.id.img_yes);
        noCheckbox = itemView.findViewById(R.id.img_no);
        yesCheckbox.setOnClickListener(this);
        noCheckbox.setOnClickListener(this);
        yesText.setOnClickListener(this);
        noText.setOnClickListener(this);
        this.listener = listener;
    }

    public void bindIncome(DeductionFlags incomeItem) {
        this.incomeItem = incomeItem;
        // The yes box follows allowanceDeduction and the no box follows payrollDeduction.
        yesCheckbox.setChecked(this.incomeItem.allowanceDeduction);
        noCheckbox.setChecked(this.incomeItem.payrollDeduction);
        showingBank = false;
    }

    /**
     * Set by bindBank and cleared by bindIncome, so a recycled holder writes to the item it shows.
     */
    boolean showingBank;

    public void bindBank(BankVo bankVo, String title) {
        this.bankVo = bankVo;
        // The bank row's yes and no boxes follow yesIschecked and noIschecked directly.
        yesCheckbox.setChecked(this.bankVo.yesIschecked);
        noCheckbox.setChecked(this.bankVo.noIschecked);
        this.titleText.setText(title);
        showingBank = true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_no:
            case R.id.txt_no:
                // The boxes are set first, so the model gets the new state of the no box, which is
                // true.
                yesCheckbox.setChecked(false);
                noCheckbox.setChecked(true);
                if (showingBank)
                    bankVo.noIschecked = noCheckbox.isChecked();

                else incomeItem.payrollDeduction = noCheckbox.isChecked();
                break;
            case R.id.img_yes:
            case R.id.txt_yes:
                // The fragment's onItemAction then sets both the yes and no flags of the tapped
                // object, so the final state of the model is set there.
                if (showingBank)
                    bankVo.yesIschecked = yesCheckbox.isChecked();

                else incomeItem.allowanceDeduction = yesCheckbox.isChecked();
                yesCheckbox.setChecked(true);
                noCheckbox.setChecked(false);
                break;
        }

        // The listener gets the model being shown, so the fragment can branch with instanceof
        // BankVo.
        if (showingBank)
            listener.onItemAction(v, getAdapterPosition(), bankVo);
        else
            listener.onItemAction(v, getAdapterPosition(), incomeItem);
    }
}
