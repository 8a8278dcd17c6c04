/*
 * Connects CreatePostGalleryFragment to its layout. The constructor looks up four required views
 * by id and stores them in the fragment's fields. It also routes clicks on the cancel view to
 * removeTheBigImage through a debouncing listener. unbind reverses this by clearing the fields and
 * the click listener, and it throws if called a second time.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CreatePostGalleryFragment_ViewBinding implements Unbinder {
  private CreatePostGalleryFragment target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View cancelImageView;

  public CreatePostGalleryFragment_ViewBinding(final CreatePostGalleryFragment target, View
      source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainActivity_RecyclerView, "field 'mRecyclerView'",
        RecyclerView.class);
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.mainActivity_theBigImage_ImageView, "field 'ivBigImage'", ImageView.class);
    target.bigImageRL = Utils.findRequiredViewAsType(source, R.id.mainActivity_theBigImage_RL, "field 'bigImageRL'", RelativeLayout.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btnAddImage, "field 'btnAddImage'", Button.class);
    view = Utils.findRequiredView(source, R.id.imageViewHolder_cancelImage_TextView, "method 'removeTheBigImage'");
    cancelImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeTheBigImage();
      }
    });
  }

  @Override
  public void unbind() {
    CreatePostGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.ivBigImage = null;
    target.bigImageRL = null;
    target.btnAddImage = null;

    cancelImageView.setOnClickListener(null);
    cancelImageView = null;
  }
}
