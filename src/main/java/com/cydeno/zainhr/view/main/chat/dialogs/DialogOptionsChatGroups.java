/*
 * Shows a list of group chat options in a dialog and reports the chosen one to a
 * ChatOptionsListener. The constructor builds a separate inner Dialog from the group layout and
 * binds the annotated fields and click handlers to that dialog's views. show() and every handler
 * therefore act on the inner dialog rather than on this object. Callers can change the mute row's
 * text and the about row's title before or after showing it.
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

public class DialogOptionsChatGroups extends Dialog {

    /**
     * The dialog actually shown; this object itself is never given a content view here.
     */
    private Dialog dialog;
    private Context context;
    private Constants.DialogViewType viewType;
    private ChatOptionsListener listener;

    //Butter Knife
    @BindView(R.id.dialogChatGroups_muteNotifications_textView)
    TextView dialogChatGroupsMuteNotificationsTextView;
    @BindView(R.id.dialogChatGroups_aboutGroupName_textView)
    TextView dialogChatGroupsAboutGroupNameTextView;
    @BindView(R.id.dialogChatGroups_askToJoin_LinearLayout)
    LinearLayout dialogChatGroupsAskToJoinLinearLayout;
    @BindView(R.id.dialogChatGroups_aboutGroup_LinearLayout)
    LinearLayout dialogChatGroupsAboutGroupLinearLayout;
    @BindView(R.id.dialogChatGroups_members_LinearLayout)
    LinearLayout dialogChatGroupsMembersLinearLayout;
    @BindView(R.id.dialogChatGroups_muteNotifications_LinearLayout)
    LinearLayout dialogChatGroupsMuteNotificationsLinearLayout;
    @BindView(R.id.dialogChatGroups_Cancel_LinearLayout)
    LinearLayout dialogChatGroupsCancelLinearLayout;
    @BindView(R.id.dialogChatGroups_inviteFriends_LinearLayout)
    LinearLayout dialogChatGroupsInviteFriendsLinearLayout;


    public DialogOptionsChatGroups(Context context, ChatOptionsListener listener) {
        super(context);
        this.context = context;
        this.viewType = viewType;
        this.listener = listener;
        initDialog();
        // Binding must follow initDialog, because the views are looked up in the content set
        // there; a layout missing a bound id makes binding fail.
        ButterKnife.bind(this, dialog);
    }

    private void initDialog(){
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_post_chat_groups);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Shows the un-mute text when isMuted is true and the mute text otherwise.
     */
    public void updateMuteText(boolean isMuted){
        if(isMuted){
            dialogChatGroupsMuteNotificationsTextView.setText(context.getString(R.string.un_mute_notifications));
        }else{
            dialogChatGroupsMuteNotificationsTextView.setText(context.getString(R.string.mute_notifications));
        }
    }

    public void setAboutGroupName(String name){
        // Builds the title as the about string, a space and the name, so the name Team gives the
        // about string followed by " Team"; a null name is joined as the text "null".
        dialogChatGroupsAboutGroupNameTextView.setText(context.getString(R.string.about)
                + " " + name);
    }


    @OnClick(R.id.dialogChatGroups_askToJoin_LinearLayout)
    void askToJoinOnClick() {
        // Dismissing before the callback means a listener that opens another screen or dialog does
        // so with this one already closed.
        dialog.dismiss();
        listener.onAskToJoin();
    }

    @OnClick(R.id.dialogChatGroups_aboutGroup_LinearLayout)
    void aboutGroupOnClick() {
        dialog.dismiss();
        listener.onAboutGroup();
    }

    @OnClick(R.id.dialogChatGroups_members_LinearLayout)
    void membersOnClick() {
        dialog.dismiss();
        listener.onMembers();
    }

    @OnClick(R.id.dialogChatGroups_muteNotifications_LinearLayout)
    void muteNotificationsOnClick() {
        dialog.dismiss();
        listener.onMuteNotifications();
    }

    @OnClick(R.id.dialogChatGroups_inviteFriends_LinearLayout)
    void inviteFriendsDialogOnClick() {
        // Here the listener is told before the dialog closes, the reverse order of the other rows.
        listener.onInviteFriends();
        dialog.dismiss();
    }

    @OnClick(R.id.dialogChatGroups_Cancel_LinearLayout)
    void cancelDialogOnClick() {
        // Cancel only closes the dialog; the listener hears nothing.
        dialog.dismiss();
    }
}
