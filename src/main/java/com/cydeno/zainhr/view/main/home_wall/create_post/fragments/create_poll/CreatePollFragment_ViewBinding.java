/*
 * Connects CreatePollFragment to its inflated layout in the form Butter Knife generates. The
 * constructor finds each required view by id, casts it into the fragment's field, and attaches a
 * debounced click listener that forwards to onViewClicked. Each clickable view is also kept here
 * so that unbind can detach its listener. unbind clears the fragment's fields and the listeners,
 * and may run only once.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CreatePollFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreatePollFragment target;

  private View etFromDataView;

  private View etToDateView;

  private View uploadImageView;

  private View removeImageView;

  private View btnAddImageView;

  public CreatePollFragment_ViewBinding(final CreatePollFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.createPollActivity_poll_options_recyclerView, "field 'rvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etFromData, "field 'etFromData' and method 'onViewClicked'");
    target.etFromData = Utils.castView(view, R.id.etFromData, "field 'etFromData'", EditText.class);
    etFromDataView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etToDate, "field 'etToDate' and method 'onViewClicked'");
    target.etToDate = Utils.castView(view, R.id.etToDate, "field 'etToDate'", EditText.class);
    etToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image, "field 'uploadImage' and method 'onViewClicked'");
    target.uploadImage = Utils.castView(view, R.id.upload_image, "field 'uploadImage'", ImageView.class);
    uploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeImage, "field 'removeImage' and method 'onViewClicked'");
    target.removeImage = Utils.castView(view, R.id.removeImage, "field 'removeImage'", ImageView.class);
    removeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddImage, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btnAddImage, "field 'btnAddImage'", Button.class);
    btnAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePollFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that are being torn down.
    target.rvOptions = null;
    target.etFromData = null;
    target.etToDate = null;
    target.uploadImage = null;
    target.removeImage = null;
    target.btnAddImage = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    etFromDataView.setOnClickListener(null);
    etFromDataView = null;
    etToDateView.setOnClickListener(null);
    etToDateView = null;
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
    removeImageView.setOnClickListener(null);
    removeImageView = null;
    btnAddImageView.setOnClickListener(null);
    btnAddImageView = null;
  }
}
