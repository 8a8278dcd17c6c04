/*
 * Lets the user pick a number of months in a dialog and reports the choice to a listener. onCreate
 * inflates the layout and limits the number picker. The done button sends the picked value as a
 * string and then dismisses the dialog.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.zain.jo.ZConnect.R;

public class MonthPickerDialog extends AlertDialog implements View.OnClickListener {

    Button doneButton;
    NumberPicker monthPicker;
    Context context;
    OnMonthSelectedListener listener;



    public MonthPickerDialog(Context context, OnMonthSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zgiving_giving_months_dialog);
        doneButton = (Button)findViewById(R.id.doneBtn);
        monthPicker = (NumberPicker)findViewById(R.id.npMonths);
        // The picker is limited to 1 through 6 inclusive, so the reported string is always one of
        // "1" to "6".
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(6);

        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       listener.onMonthSelected(String.valueOf(monthPicker.getValue()));
       dismiss();
    }

    public interface OnMonthSelectedListener{
        /**
         * The parameter is named amount, but it carries the month count as text, for example "3".
         */
        void onMonthSelected(String amount);
    }
}
