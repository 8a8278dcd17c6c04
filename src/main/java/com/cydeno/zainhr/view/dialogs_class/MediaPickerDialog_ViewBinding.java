/*
 * Binds MediaPickerDialog's two buttons under a source view and sends both clicks to the one
 * onViewClicked handler. It keeps the raw views so unbind can detach the listeners and clear the
 * target's fields, which it allows only once.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MediaPickerDialog_ViewBinding implements Unbinder {
  private MediaPickerDialog target;

  private View imageButtonView;

  private View videoButtonView;

  public MediaPickerDialog_ViewBinding(final MediaPickerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source. The string names the field and the method for the
    // error.
    view = Utils.findRequiredView(source, R.id.btnImageChoose, "field 'btnImageChoose' and method 'onViewClicked'");
    target.btnImageChoose = Utils.castView(view, R.id.btnImageChoose, "field 'btnImageChoose'", Button.class);
    imageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoChoose, "field 'btnVideoChoose' and method 'onViewClicked'");
    target.btnVideoChoose = Utils.castView(view, R.id.btnVideoChoose, "field 'btnVideoChoose'", Button.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaPickerDialog target = this.target;
    // Repeat calls fail because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnImageChoose = null;
    target.btnVideoChoose = null;

    // Removes the listeners so the buttons no longer call back into the dialog.
    imageButtonView.setOnClickListener(null);
    imageButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
  }
}
