package com.cydeno.zainhr.view.main.chat.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.a_2;
import butterknife.internal.b_2;

import com.zain.jo.ZConnect.R;

/**
 * Wires the camera, gallery, cancel and video rows to their handlers; a() clears them all once.
 */
public class DialogOptionsMediaChooser_ViewBinding implements Unbinder {
  private DialogOptionsMediaChooser target;

  private View cameraView;

  private View galleryView;

  private View cancelView;

  private View videoView;

  public DialogOptionsMediaChooser_ViewBinding(DialogOptionsMediaChooser target, View source) {
    this.target = target;

    View view;
    // Each row is looked up, cast into its field and kept so a() can remove its listener later.
    view = b_2.a(source, R.id.dialog_camera_ID, "field 'dialogCameraID' and method 'onCameraClick'");
    target.dialogCameraID = b_2.b(view, R.id.dialog_camera_ID, "field 'dialogCameraID'", LinearLayout.class);
    cameraView = view;
    // The click is passed straight to the handler; the tapped view is not used.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onCameraClick();
      }
    });
    view = b_2.a(source, R.id.dialog_gallery_ID, "field 'dialogGalleryID' and method 'onGalleryClick'");
    target.dialogGalleryID = b_2.b(view, R.id.dialog_gallery_ID, "field 'dialogGalleryID'", LinearLayout.class);
    galleryView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onGalleryClick();
      }
    });
    view = b_2.a(source, R.id.dialog_Cancel_ID, "field 'dialogCancelID' and method 'cancelDialogOnClick'");
    target.dialogCancelID = b_2.b(view, R.id.dialog_Cancel_ID, "field 'dialogCancelID'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.cancelDialogOnClick();
      }
    });
    view = b_2.a(source, R.id.dialog_video_ID, "field 'dialogVideoID' and method 'onVideoClick'");
    target.dialogVideoID = b_2.b(view, R.id.dialog_video_ID, "field 'dialogVideoID'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onVideoClick();
      }
    });
  }

  /**
   * Throws on a second call because the target is cleared before any fields are reset.
   */
  @Override
  public void a() {
    DialogOptionsMediaChooser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the setCameraVisibility and setVideoVisibility calls fail with a
    // NullPointerException.
    target.dialogCameraID = null;
    target.dialogGalleryID = null;
    target.dialogCancelID = null;
    target.dialogVideoID = null;

    // Removes each listener so taps after unbinding no longer open a picker.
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
