/*
 * Performs the ButterKnife binding for CreatePostHeaderViewHolder: the constructor finds both
 * EditTexts in the source view and assigns them to the target, and unbind clears them so the views
 * can be released.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.view_holds;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CreatePostHeaderViewHolder_ViewBinding implements Unbinder {
  private CreatePostHeaderViewHolder target;

  public CreatePostHeaderViewHolder_ViewBinding(CreatePostHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in that error.
    target.etCreatePostTitle = Utils.findRequiredViewAsType(source, R.id.etCreatePostTitle, "field 'etCreatePostTitle'", EditText.class);
    target.etCreatePostDescriptions = Utils.findRequiredViewAsType(source, R.id.etCreatePostDescriptions, "field 'etCreatePostDescriptions'", EditText.class);
  }

  @Override
  public void unbind() {
    CreatePostHeaderViewHolder target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreatePostTitle = null;
    target.etCreatePostDescriptions = null;
  }
}
