/*
 * Offers camera, video, gallery and cancel rows in a dialog. On a choice, it closes the dialog and
 * opens the matching capture or pick screen through Chooser. initDialog builds and binds an inner
 * Dialog, and the visibility setters hide or show rows before it is shown. The Context must be an
 * Activity, because each pick handler casts it to one.
 */
package com.cydeno.zainhr.view.main.chat.dialogs;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anas.mediachooser.Chooser;
import com.cydeno.zainhr.listeners.MediaOptionListener;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

public class DialogOptionsMediaChooser extends Dialog {

    private Dialog dialog;
    private Context context;
    private  MediaOptionListener listener;
    /**
     * Applied once when initDialog builds the dialog; changing it afterwards does not reach a
     * dialog already built.
     */
    private boolean cancelable = true;

    //Butter Knife
    @BindView(R.id.dialog_camera_ID)
    LinearLayout dialogCameraID;
    @BindView(R.id.dialog_gallery_ID)
    LinearLayout dialogGalleryID;
    @BindView(R.id.dialog_Cancel_ID)
    LinearLayout dialogCancelID;
    @BindView(R.id.dialog_video_ID)
    LinearLayout dialogVideoID;


    public DialogOptionsMediaChooser(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    /**
     * Public and able to run again: a second call replaces the inner dialog and rebinds to it, so
     * earlier visibility settings are lost.
     */
    public void initDialog() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_gallery_camera_video);
        dialog.setCancelable(cancelable);
        ButterKnife.bind(this,dialog);
    }

    public void show(){
        dialog.show();
    }



    /**
     * The flag is a View visibility constant such as View.GONE, passed through unchanged.
     */
    public void setCameraVisibility(int visibilityFlag){
        dialogCameraID.setVisibility(visibilityFlag);
    }

    public void setVideoVisibility(int visibilityFlag){
        dialogVideoID.setVisibility(visibilityFlag);
    }

    /**
     * The picture chooser: the flag (a View visibility) applies to the video option.
     */
    public void setMode(int visibilityFlag){
        setVideoVisibility(visibilityFlag);
    }


    @OnClick(R.id.dialog_video_ID)
    void onVideoClick() {
        // Every handler checks for null before using the dialog and the listener, so a chooser
        // with no listener still opens the picker.
        if (dialog != null)
            dialog.dismiss();
        if(listener != null)
            listener.onVideoSelected();
        // The cast throws ClassCastException if the chooser was built with a Context that is not
        // an Activity.
        Chooser.openVideoCamera((Activity) context);
    }

    @OnClick(R.id.dialog_camera_ID)
    void onCameraClick() {
        if (dialog != null)
            dialog.dismiss();
        if(listener != null)
            listener.onCameraSelected();
        Chooser.openCamera((Activity) context);
    }

    @OnClick(R.id.dialog_gallery_ID)
    void onGalleryClick() {
        if (dialog != null)
            dialog.dismiss();
        if(listener != null)
            listener.onGallerySelected();
        Chooser.openGallery((Activity) context,true);
    }



    @OnClick(R.id.dialog_Cancel_ID)
    void cancelDialogOnClick() {
        if (dialog != null)
            dialog.dismiss();
        // Cancel can notify the listener but opens nothing.
        if(listener != null)
            listener.onCancelSelected();

    }

}
