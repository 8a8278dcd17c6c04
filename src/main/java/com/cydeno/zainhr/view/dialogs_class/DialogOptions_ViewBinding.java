/*
 * Connects DialogOptions' annotated fields and click handlers to views found under a source view.
 * Each button is looked up, cast to Button, stored in the target and in a private field, and given
 * a debouncing listener that calls the matching target method. The five row layouts are only
 * looked up and cast. unbind undoes this once: it clears the target's ten view fields, detaches
 * the five listeners and drops the references.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

/**
 * The target and button references held here are only released by unbind.
 */
public class DialogOptions_ViewBinding implements Unbinder {
  private DialogOptions target;

  /**
   * Keeps the raw view so unbind can still detach its listener after the target's own field has
   * been cleared.
   */
  private View pinButtonView;

  private View editButtonView;

  private View reportButtonView;

  private View deleteButtonView;

  private View cancelButtonView;

  public DialogOptions_ViewBinding(final DialogOptions target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.dialogPostActions_Pin_Button, "field 'btnPinPost' and method 'pinPostClick'");
    target.btnPinPost = Utils.castView(view, R.id.dialogPostActions_Pin_Button, "field 'btnPinPost'", Button.class);
    pinButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks until the main thread
    // re-enables clicks, so one tap triggers at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPostActions_Edit_Button, "field 'btnEditPost' and method 'editPostClick'");
    target.btnEditPost = Utils.castView(view, R.id.dialogPostActions_Edit_Button, "field 'btnEditPost'", Button.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPostActions_Report_Button, "field 'btnReportPost' and method 'reportPostClick'");
    target.btnReportPost = Utils.castView(view, R.id.dialogPostActions_Report_Button, "field 'btnReportPost'", Button.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPostActions_Delete_Button, "field 'btnDeletePost' and method 'deletePostClick'");
    target.btnDeletePost = Utils.castView(view, R.id.dialogPostActions_Delete_Button, "field 'btnDeletePost'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPostActions_Cancel_Button, "field 'btnCancelPost' and method 'cancelDialogClick'");
    target.btnCancelPost = Utils.castView(view, R.id.dialogPostActions_Cancel_Button, "field 'btnCancelPost'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialogClick();
      }
    });
    // The layouts get no listeners; DialogOptions only changes their visibility.
    target.llPinPost = Utils.findRequiredViewAsType(source, R.id.dialogPostActions_Pin_LinearLayout, "field 'llPinPost'", LinearLayout.class);
    target.llEditPost = Utils.findRequiredViewAsType(source, R.id.dialogPostActions_Edit_LinearLayout, "field 'llEditPost'", LinearLayout.class);
    target.llReportPost = Utils.findRequiredViewAsType(source, R.id.dialogPostActions_Report_LinearLayout, "field 'llReportPost'", LinearLayout.class);
    target.llDeletePost = Utils.findRequiredViewAsType(source, R.id.dialogPostActions_Delete_LinearLayout, "field 'llDeletePost'", LinearLayout.class);
    target.llCancelPost = Utils.findRequiredViewAsType(source, R.id.dialogPostActions_Cancel_LinearLayout, "field 'llCancelPost'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogOptions target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so unbind can run only once.
    this.target = null;

    target.btnPinPost = null;
    target.btnEditPost = null;
    target.btnReportPost = null;
    target.btnDeletePost = null;
    target.btnCancelPost = null;
    target.llPinPost = null;
    target.llEditPost = null;
    target.llReportPost = null;
    target.llDeletePost = null;
    target.llCancelPost = null;

    // Detaching the listeners stops the views from calling into a target whose fields are now
    // null.
    pinButtonView.setOnClickListener(null);
    pinButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
