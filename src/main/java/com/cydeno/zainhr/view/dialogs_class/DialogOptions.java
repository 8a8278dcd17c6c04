/*
 * Builds an action menu for a post or comment (pin, edit, report, delete, cancel) and reports the
 * chosen action to a PollListener. The menu's rows are hidden to suit the given view type and edit
 * permission. The constructor creates the inner dialog, binds the annotated fields to its content,
 * and only then adjusts visibility, because visibility needs the bound layouts. Each action click
 * closes the menu and passes the stored list position to the listener.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.util.Constants;
import com.zain.jo.ZConnect.R;

/**
 * Extends the library Dialog, but the menu is shown through the dialog held in the dialog field,
 * not through this instance.
 */
public class DialogOptions extends com.rey.material.app.Dialog {


    private Context context;
    private com.rey.material.app.Dialog dialog;
    private Constants.DialogViewType viewType;
    private int position;
    private PollListener listener;

    @BindView(R.id.dialogPostActions_Pin_Button)
    Button btnPinPost;
    @BindView(R.id.dialogPostActions_Edit_Button)
    Button btnEditPost;
    @BindView(R.id.dialogPostActions_Report_Button)
    Button btnReportPost;
    @BindView(R.id.dialogPostActions_Delete_Button)
    Button btnDeletePost;
    @BindView(R.id.dialogPostActions_Cancel_Button)
    Button btnCancelPost;

    @BindView(R.id.dialogPostActions_Pin_LinearLayout)
    LinearLayout llPinPost;
    @BindView(R.id.dialogPostActions_Edit_LinearLayout)
    LinearLayout llEditPost;
    @BindView(R.id.dialogPostActions_Report_LinearLayout)
    LinearLayout llReportPost;
    @BindView(R.id.dialogPostActions_Delete_LinearLayout)
    LinearLayout llDeletePost;
    @BindView(R.id.dialogPostActions_Cancel_LinearLayout)
    LinearLayout llCancelPost;

    /**
     * Defaults to true, but the constructor always overwrites it with its argument.
     */
    boolean canEdit = true;

    public DialogOptions(Context context, Constants.DialogViewType viewType, PollListener l, int pos, boolean canEdit) {
        super(context);
        this.context = context;
        this.viewType = viewType;
        this.position = pos;
        this.canEdit = canEdit;
        this.listener = l;
        // The inner dialog must exist and have its content set before bind, or bind finds no
        // views.
        createDialog();
        ButterKnife.bind(this, dialog);
        // Runs after bind because it touches the bound layout fields.
        updateButtonVisibility();
    }


    // The actions are shown in a separate inner dialog, which is the one bound to the views
    private void createDialog() {
        dialog = new com.rey.material.app.Dialog(context);
        dialog.setContentView(R.layout.dialog_post_actions);
    }

    private void updateButtonVisibility() {
        // Hides rows that do not apply. Rows not hidden keep the visibility the layout gives them,
        // and the cancel row is never hidden. For example, OtherPost leaves report and cancel, and
        // MyProfilePost leaves pin, edit, delete and cancel. A null viewType makes this switch
        // throw a NullPointerException.
        switch (viewType) {
            case MyPost:
                llReportPost.setVisibility(View.GONE);
                llPinPost.setVisibility(View.GONE);
                break;
            case MyProfilePost:
                llReportPost.setVisibility(View.GONE);
                break;
            case MyComment:
                llPinPost.setVisibility(View.GONE);
                llReportPost.setVisibility(View.GONE);
                break;
            case OtherPost:
                llPinPost.setVisibility(View.GONE);
                llEditPost.setVisibility(View.GONE);
                llDeletePost.setVisibility(View.GONE);
                break;
            case OtherComment:
                llPinPost.setVisibility(View.GONE);
                llEditPost.setVisibility(View.GONE);
                llDeletePost.setVisibility(View.GONE);
                break;
            case OtherCommentOnMyPost:
                llPinPost.setVisibility(View.GONE);
                llEditPost.setVisibility(View.GONE);
                break;
        }

        // Applied after the switch, so it overrides every case: MyPost with canEdit false leaves
        // only delete and cancel.
        if (!canEdit) {
            llEditPost.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the inner dialog.
     */
    public void showDialog() {
        dialog.show();
    }

    @OnClick(R.id.dialogPostActions_Pin_Button)
    void pinPostClick() {
        // The menu closes before the listener runs; edit, report and delete keep the same order.
        dialog.dismiss();
        listener.onPinPost(position);
    }

    @OnClick(R.id.dialogPostActions_Edit_Button)
    void editPostClick() {
        dialog.dismiss();
        listener.onEditPost(position);
    }

    @OnClick(R.id.dialogPostActions_Report_Button)
    void reportPostClick() {
        dialog.dismiss();
        listener.onReportPost(position);
    }

    @OnClick(R.id.dialogPostActions_Delete_Button)
    void deletePostClick() {
        dialog.dismiss();
        listener.onDeletePost(position);

    }

    @OnClick(R.id.dialogPostActions_Cancel_Button)
    void cancelDialogClick() {
        // Cancel only closes the menu; the listener is not told.
        dialog.dismiss();
    }
}
