/*
 * Connects a DialogOptionsChatGroups to the views under one root. Each bound field is filled from
 * the view with its id, and each option row gets a click listener that calls the matching handler
 * on the dialog object. The constructor runs the lookups in a fixed order, so the first missing or
 * wrongly typed view stops it with an exception and leaves later fields unset. unbind() reverses
 * the work, nulling the fields and removing the listeners, and the target reference doubles as the
 * flag that it has already run.
 */
package com.cydeno.zainhr.view.main.chat.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

/**
 * Sets the bound fields on the dialog and wires each option row's click to its handler; unbind() undoes
 * all of this once.
 */
public class DialogOptionsChatGroups_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the click listeners capture the constructor parameter instead of this
   * field, so clearing it alone would not detach them.
   */
  private DialogOptionsChatGroups target;

  /**
   * Kept only so unbind() can reach the row again; the other saved row views below serve the same
   * purpose.
   */
  private View askToJoinView;

  private View aboutGroupView;

  private View membersView;

  private View muteNotificationsView;

  private View cancelView;

  private View inviteFriendsView;

  /**
   * source is the root to search; the description strings passed to Utils only name the field or
   * method in the error raised when an id is missing or the view has another type.
   */
  public DialogOptionsChatGroups_ViewBinding(DialogOptionsChatGroups target, View source) {
    this.target = target;

    View view;
    // Text views take no clicks, so they are only looked up and cast, with no saved view.
    target.dialogChatGroupsMuteNotificationsTextView = Utils.findRequiredViewAsType(source, R.id.dialogChatGroups_muteNotifications_textView, "field 'dialogChatGroupsMuteNotificationsTextView'", TextView.class);
    target.dialogChatGroupsAboutGroupNameTextView = Utils.findRequiredViewAsType(source, R.id.dialogChatGroups_aboutGroupName_textView, "field 'dialogChatGroupsAboutGroupNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialogChatGroups_askToJoin_LinearLayout, "field 'dialogChatGroupsAskToJoinLinearLayout' and method 'askToJoinOnClick'");
    // The same view is both stored in the field and given a listener, which is why it is found and
    // cast in two steps instead of one typed lookup.
    target.dialogChatGroupsAskToJoinLinearLayout = Utils.castView(view, R.id.dialogChatGroups_askToJoin_LinearLayout, "field 'dialogChatGroupsAskToJoinLinearLayout'", LinearLayout.class);
    // The view is kept so unbind() can take its click listener off; without it the row would keep
    // pointing to the dialog after unbinding.
    askToJoinView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.askToJoinOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChatGroups_aboutGroup_LinearLayout, "field 'dialogChatGroupsAboutGroupLinearLayout' and method 'aboutGroupOnClick'");
    target.dialogChatGroupsAboutGroupLinearLayout = Utils.castView(view, R.id.dialogChatGroups_aboutGroup_LinearLayout, "field 'dialogChatGroupsAboutGroupLinearLayout'", LinearLayout.class);
    aboutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutGroupOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChatGroups_members_LinearLayout, "field 'dialogChatGroupsMembersLinearLayout' and method 'membersOnClick'");
    target.dialogChatGroupsMembersLinearLayout = Utils.castView(view, R.id.dialogChatGroups_members_LinearLayout, "field 'dialogChatGroupsMembersLinearLayout'", LinearLayout.class);
    membersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.membersOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChatGroups_muteNotifications_LinearLayout, "field 'dialogChatGroupsMuteNotificationsLinearLayout' and method 'muteNotificationsOnClick'");
    target.dialogChatGroupsMuteNotificationsLinearLayout = Utils.castView(view, R.id.dialogChatGroups_muteNotifications_LinearLayout, "field 'dialogChatGroupsMuteNotificationsLinearLayout'", LinearLayout.class);
    muteNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.muteNotificationsOnClick();
      }
    });
    // Cancel is bound before invite friends, unlike the field order in the dialog class; the order
    // only decides which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.dialogChatGroups_Cancel_LinearLayout, "field 'dialogChatGroupsCancelLinearLayout' and method 'cancelDialogOnClick'");
    target.dialogChatGroupsCancelLinearLayout = Utils.castView(view, R.id.dialogChatGroups_Cancel_LinearLayout, "field 'dialogChatGroupsCancelLinearLayout'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialogOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChatGroups_inviteFriends_LinearLayout, "field 'dialogChatGroupsInviteFriendsLinearLayout' and method 'inviteFriendsDialogOnClick'");
    target.dialogChatGroupsInviteFriendsLinearLayout = Utils.castView(view, R.id.dialogChatGroups_inviteFriends_LinearLayout, "field 'dialogChatGroupsInviteFriendsLinearLayout'", LinearLayout.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteFriendsDialogOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogOptionsChatGroups target = this.target;
    // A second call throws IllegalStateException rather than passing silently, because the first
    // call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling the fields drops the dialog's references to the views; calling updateMuteText or
    // setAboutGroupName after this would throw NullPointerException.
    target.dialogChatGroupsMuteNotificationsTextView = null;
    target.dialogChatGroupsAboutGroupNameTextView = null;
    target.dialogChatGroupsAskToJoinLinearLayout = null;
    target.dialogChatGroupsAboutGroupLinearLayout = null;
    target.dialogChatGroupsMembersLinearLayout = null;
    target.dialogChatGroupsMuteNotificationsLinearLayout = null;
    target.dialogChatGroupsCancelLinearLayout = null;
    target.dialogChatGroupsInviteFriendsLinearLayout = null;

    // Removing each listener breaks the link from the view back to the dialog, and the saved row
    // view is then nulled as well.
    askToJoinView.setOnClickListener(null);
    askToJoinView = null;
    aboutGroupView.setOnClickListener(null);
    aboutGroupView = null;
    membersView.setOnClickListener(null);
    membersView = null;
    muteNotificationsView.setOnClickListener(null);
    muteNotificationsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
  }
}
