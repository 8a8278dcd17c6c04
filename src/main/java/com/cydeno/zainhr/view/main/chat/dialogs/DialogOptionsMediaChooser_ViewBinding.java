/*
 * Connects a DialogOptionsMediaChooser to its four option rows. Each row is found by id, stored in
 * the dialog's field and given a click listener that calls the matching handler. unbind() undoes
 * this exactly once, nulling the fields and removing each listener through the saved row views.
 */
package com.cydeno.zainhr.view.main.chat.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

/**
 * Wires the camera, gallery, cancel and video rows to their handlers; unbind() clears them all once.
 */
public class DialogOptionsMediaChooser_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind(); the anonymous listeners use the constructor parameter, so they stay live
   * until they are removed below.
   */
  private DialogOptionsMediaChooser target;

  private View cameraView;

  private View galleryView;

  private View cancelView;

  private View videoView;

  /**
   * Reached through ButterKnife.bind in initDialog, where source is the dialog's view tree that
   * already holds the layout.
   */
  public DialogOptionsMediaChooser_ViewBinding(DialogOptionsMediaChooser target, View source) {
    this.target = target;

    View view;
    // Each row is looked up, cast into its field and kept so unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.dialog_camera_ID, "field 'dialogCameraID' and method 'onCameraClick'");
    target.dialogCameraID = Utils.castView(view, R.id.dialog_camera_ID, "field 'dialogCameraID'", LinearLayout.class);
    cameraView = view;
    // The debouncing listener keeps a fast double tap from opening the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_gallery_ID, "field 'dialogGalleryID' and method 'onGalleryClick'");
    target.dialogGalleryID = Utils.castView(view, R.id.dialog_gallery_ID, "field 'dialogGalleryID'", LinearLayout.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_Cancel_ID, "field 'dialogCancelID' and method 'cancelDialogOnClick'");
    target.dialogCancelID = Utils.castView(view, R.id.dialog_Cancel_ID, "field 'dialogCancelID'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialogOnClick();
      }
    });
    // Video is bound last, so if an earlier lookup throws, dialogVideoID stays null and
    // setVideoVisibility would then throw.
    view = Utils.findRequiredView(source, R.id.dialog_video_ID, "field 'dialogVideoID' and method 'onVideoClick'");
    target.dialogVideoID = Utils.castView(view, R.id.dialog_video_ID, "field 'dialogVideoID'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogOptionsMediaChooser target = this.target;
    // A second call throws here instead of calling setOnClickListener on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the visibility setters on the dialog would throw NullPointerException.
    target.dialogCameraID = null;
    target.dialogGalleryID = null;
    target.dialogCancelID = null;
    target.dialogVideoID = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
