/*
 * Displays a message in a dialog that closes on a done button and tells a listener, with an empty
 * string, when it does. Its constructor takes the message before the listener, and it uses the
 * same success layout as SuccessDialog. The text view is filled from the stored message only in
 * onCreate, after setContentView.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zain.jo.ZConnect.R;

public class SuccessMessageDialog extends AlertDialog implements View.OnClickListener {

    Button doneButton;
    Context context;
    DonateDialog.OnAmountEnteredListener listener;
    String message;

    TextView messageText;

    public SuccessMessageDialog(Context context, String message, DonateDialog.OnAmountEnteredListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.message = message ;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zgiving_giving_success_dialog);
        doneButton = (Button)findViewById(R.id.doneBtn);
        messageText = (TextView)findViewById(R.id.tvMsg);

        messageText.setText(message);

        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       // Signals completion only; the empty string is not a value for the listener to use.
       listener.onAmountEntered("");
       dismiss();
    }

}
