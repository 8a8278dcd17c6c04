/*
 * Connects a DialogOptionsChatMessages to its views. The four option rows are found, cast into
 * fields and given click listeners that call the dialog's handlers, and the mute text view is
 * found last. unbind() clears every field and listener and may run only once, with the nulled
 * target marking that it has run.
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
 * Binds the chat message dialog's rows and click handlers; unbind() clears them and may be called only
 * once.
 */
public class DialogOptionsChatMessages_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); the listeners hold the constructor parameter, not this field, which is
   * why they are removed one by one.
   */
  private DialogOptionsChatMessages target;

  /**
   * The saved row views exist only for unbind(), which needs them to remove the listeners.
   */
  private View callView;

  private View viewProfileView;

  private View muteNotificationsView;

  private View cancelView;

  public DialogOptionsChatMessages_ViewBinding(DialogOptionsChatMessages target, View source) {
    this.target = target;

    View view;
    // A lookup of a missing id throws, so a layout lacking any of these rows stops binding at that
    // row and leaves later fields unset.
    view = Utils.findRequiredView(source, R.id.dialogChatMessages_call_LinearLayout, "field 'dialogChatMessagesCallLinearLayout' and method 'callOnClick'");
    target.dialogChatMessagesCallLinearLayout = Utils.castView(view, R.id.dialogChatMessages_call_LinearLayout, "field 'dialogChatMessagesCallLinearLayout'", LinearLayout.class);
    callView = view;
    // Debounced, so a quick double tap calls callOnClick once instead of dismissing and notifying
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChatMessages_viewProfile_LinearLayout, "field 'dialogChatMessagesViewProfileLinearLayout' and method 'viewProfileOnClick'");
    target.dialogChatMessagesViewProfileLinearLayout = Utils.castView(view, R.id.dialogChatMessages_viewProfile_LinearLayout, "field 'dialogChatMessagesViewProfileLinearLayout'", LinearLayout.class);
    viewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewProfileOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChatMessages_muteNotifications_LinearLayout, "field 'dialogChatMessagesMuteNotificationsLinearLayout' and method 'muteNotificationsOnClick'");
    target.dialogChatMessagesMuteNotificationsLinearLayout = Utils.castView(view, R.id.dialogChatMessages_muteNotifications_LinearLayout, "field 'dialogChatMessagesMuteNotificationsLinearLayout'", LinearLayout.class);
    muteNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.muteNotificationsOnClick();
      }
    });
    // The cancel row is bound to the dialogGalleryCamera id, matching the field in the dialog
    // class.
    view = Utils.findRequiredView(source, R.id.dialogGalleryCamera_Cancel_LinearLayout, "field 'dialogGalleryCameraCancelLinearLayout' and method 'cancelDialogOnClick'");
    target.dialogGalleryCameraCancelLinearLayout = Utils.castView(view, R.id.dialogGalleryCamera_Cancel_LinearLayout, "field 'dialogGalleryCameraCancelLinearLayout'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialogOnClick();
      }
    });
    // The text view is bound after the rows, so if any row lookup above throws, this field stays
    // null.
    target.dialogChatMessagesMuteNotificationsTextView = Utils.findRequiredViewAsType(source, R.id.dialogChatMessages_muteNotifications_textView, "field 'dialogChatMessagesMuteNotificationsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogOptionsChatMessages target = this.target;
    // The guard makes a second unbind() fail with IllegalStateException instead of touching views
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, updateMuteText would throw NullPointerException.
    target.dialogChatMessagesCallLinearLayout = null;
    target.dialogChatMessagesViewProfileLinearLayout = null;
    target.dialogChatMessagesMuteNotificationsLinearLayout = null;
    target.dialogGalleryCameraCancelLinearLayout = null;
    target.dialogChatMessagesMuteNotificationsTextView = null;

    // Listeners are removed before the saved views are dropped, since the views are the only path
    // to them here.
    callView.setOnClickListener(null);
    callView = null;
    viewProfileView.setOnClickListener(null);
    viewProfileView = null;
    muteNotificationsView.setOnClickListener(null);
    muteNotificationsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
