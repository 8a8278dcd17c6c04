/*
 * Displays a list of "what's new" entries in a vertical RecyclerView with spacing between rows,
 * closed by a confirm button. The constructor only stores the context and list. Views, adapter and
 * decoration are built in onCreate, which runs when the dialog is first created.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.cydeno.zainhr.objects.WhatsNewObj;
import com.cydeno.zainhr.view.SpacingItemDecoration;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class WhatsNewDialog extends AlertDialog implements View.OnClickListener {

    RecyclerView recyclerView;
    Button confirmButton;
    WhatsNewAdapter adapter;
    Context context;
    ArrayList<WhatsNewObj> items;

    public WhatsNewDialog(Context context, ArrayList<WhatsNewObj> items) {
        super(context);
        this.context = context;
        this.items = items;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_whats_new);
        recyclerView = (RecyclerView) findViewById(R.id.rvWhatsNew);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        // The dialog is its own click listener; onClick checks the id before acting.
        confirmButton.setOnClickListener(this);
        adapter = new WhatsNewAdapter(context);
        // Reads the margin6 dimension as whole pixels for the gap between rows.
        int itemSpacing = context.getResources().getDimensionPixelOffset(R.dimen.margin6);
        recyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacing,false));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The stored list reaches the adapter only here, before the adapter is attached.
        adapter.addAll(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            // Only the confirm button dismisses the dialog through this listener.
            dismiss();
        }
    }
}
