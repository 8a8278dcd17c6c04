/*
 * Connects PollOptionViewHolder to its row layout in Butter Knife's generated form. It fills the
 * three view fields and routes clicks on the add and delete images to onAddClicked and
 * onOptionDeleteClick. unbind reverses this once, clearing the fields and listeners.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class PollOptionViewHolder_ViewBinding implements Unbinder {
  private PollOptionViewHolder target;

  private View addOptionView;

  private View deleteView;

  public PollOptionViewHolder_ViewBinding(final PollOptionViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pollOptionRow_add_imageView, "field 'ivAddOption' and method 'onAddClicked'");
    target.ivAddOption = Utils.castView(view, R.id.pollOptionRow_add_imageView, "field 'ivAddOption'", ImageView.class);
    addOptionView = view;
    // Debouncing drops a rapid second tap, so one press adds only one option.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClicked();
      }
    });
    // The text field gets no click binding; its edits reach the adapter through the holder's own
    // text watcher.
    target.etPollOption = Utils.findRequiredViewAsType(source, R.id.pollOptionRow_EditText, "field 'etPollOption'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pollOptionRow_delete_imageView, "field 'tvDelete' and method 'onOptionDeleteClick'");
    target.tvDelete = Utils.castView(view, R.id.pollOptionRow_delete_imageView, "field 'tvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    PollOptionViewHolder target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddOption = null;
    target.etPollOption = null;
    target.tvDelete = null;

    addOptionView.setOnClickListener(null);
    addOptionView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
