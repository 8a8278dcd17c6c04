/*
 * Shows a small inner dialog with an image button and a video button. It reports the choice
 * through MediaPickerCallbacks and then closes. The dialog must be created and given its content
 * before bind, since bind looks up the buttons inside it.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.MediaPickerCallbacks;
import com.zain.jo.ZConnect.R;

public class MediaPickerDialog extends com.rey.material.app.Dialog {

    
    private MediaPickerCallbacks listener;
    private com.rey.material.app.Dialog dialog;

    @BindView(R.id.btnImageChoose)
    Button btnImageChoose;
    @BindView(R.id.btnVideoChoose)
    Button btnVideoChoose;

    public MediaPickerDialog(Context context, MediaPickerCallbacks pickerCallbacks) {
        super(context);
        listener = pickerCallbacks;
        initDialog(context);
        ButterKnife.bind(this,dialog);
    }

    private void initDialog(Context context) {
        dialog = new com.rey.material.app.Dialog(context);
        dialog.setContentView(R.layout.dialog_media_pick);
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Both buttons share this handler and are told apart by view id. Any other id only dismisses.
     */
    @OnClick({R.id.btnImageChoose, R.id.btnVideoChoose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnImageChoose:
                listener.onImageChosen();
                break;
            case R.id.btnVideoChoose:
                listener.onVideoChosen();
                break;
        }
        // Dismisses after the callback runs, the reverse of the order DialogOptions uses.
        dialog.dismiss();
    }
}
