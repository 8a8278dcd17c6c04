/*
 * Shows a one-to-one chat's options (call, view profile, mute) in a dialog and forwards the chosen
 * one to a ChatOptionsListener. It builds an inner Dialog from its own layout and binds views and
 * handlers to that dialog. show() and every dismissal go through the inner dialog.
 */
package com.cydeno.zainhr.view.main.chat.dialogs;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ChatOptionsListener;
import com.cydeno.zainhr.util.Constants;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

public class DialogOptionsChatMessages extends Dialog {

    private Dialog dialog;
    private Context context;
    private Constants.DialogViewType viewType;
    private ChatOptionsListener listener;

    //Butter Knife
    @BindView(R.id.dialogChatMessages_muteNotifications_textView)
    TextView dialogChatMessagesMuteNotificationsTextView;
    @BindView(R.id.dialogChatMessages_call_LinearLayout)
    LinearLayout dialogChatMessagesCallLinearLayout;
    @BindView(R.id.dialogChatMessages_viewProfile_LinearLayout)
    LinearLayout dialogChatMessagesViewProfileLinearLayout;
    @BindView(R.id.dialogChatMessages_muteNotifications_LinearLayout)
    LinearLayout dialogChatMessagesMuteNotificationsLinearLayout;
    /**
     * The cancel row is found under the dialogGalleryCamera id, so dialog_post_chat_messages must
     * contain a view with that id or binding fails.
     */
    @BindView(R.id.dialogGalleryCamera_Cancel_LinearLayout)
    LinearLayout dialogGalleryCameraCancelLinearLayout;


    public DialogOptionsChatMessages(Context context, ChatOptionsListener listener) {
        super(context);
        this.context = context;
        this.viewType = viewType;
        this.listener = listener;
        initDialog();
        // Binding runs after initDialog so the content view, and with it every bound id, already
        // exists.
        ButterKnife.bind(this, dialog);
    }

    private void initDialog(){
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_post_chat_messages);
    }

    /**
     * Shows the un-mute text when isMuted is true and the mute text otherwise.
     */
    public void updateMuteText(boolean isMuted){
        if(isMuted){
            dialogChatMessagesMuteNotificationsTextView.setText(context.getString(R.string.un_mute_notifications));
        }else{
            dialogChatMessagesMuteNotificationsTextView.setText(context.getString(R.string.mute_notifications));
        }
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.dialogChatMessages_call_LinearLayout)
    void callOnClick() {
        // Each row closes the dialog before calling the listener, so the listener acts with this
        // dialog already gone.
        dialog.dismiss();
        listener.onCall();
    }

    @OnClick(R.id.dialogChatMessages_viewProfile_LinearLayout)
    void viewProfileOnClick() {
        dialog.dismiss();
        listener.onViewProfile();
    }

    @OnClick(R.id.dialogChatMessages_muteNotifications_LinearLayout)
    void muteNotificationsOnClick() {
        dialog.dismiss();
        listener.onMuteNotifications();
    }

    @OnClick(R.id.dialogGalleryCamera_Cancel_LinearLayout)
    void cancelDialogOnClick() {
        // Cancel closes the dialog without telling the listener.
        dialog.dismiss();
    }
}
