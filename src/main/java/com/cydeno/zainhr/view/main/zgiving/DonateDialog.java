/*
 * Asks for a donation amount in a dialog and hands the typed text to a listener. The layout and
 * views are set up in onCreate. Pressing the done button passes the field's contents as a string
 * and then dismisses the dialog.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zain.jo.ZConnect.R;

public class DonateDialog extends AlertDialog implements View.OnClickListener {

    Button doneButton;
    Context context;
    OnAmountEnteredListener listener;

    EditText amountEdit;

    public DonateDialog(Context context, OnAmountEnteredListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zgiving_giving_donate_dialog);
        // Views are looked up only after setContentView, because before that the dialog has no
        // content to search.
        amountEdit = (EditText)findViewById(R.id.donationCashEt);


        doneButton = (Button)findViewById(R.id.doneBtn);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       // The field takes digits only, but it can be empty; the caller must check it.
       listener.onAmountEntered(String.valueOf(amountEdit.getText()));
       dismiss();
    }

    /**
     * The dialog's owner supplies this callback to receive the entered amount as text; the two
     * success dialogs also reuse it as a done signal.
     */
    public interface OnAmountEnteredListener{
        void onAmountEntered(String amount);
    }
}
