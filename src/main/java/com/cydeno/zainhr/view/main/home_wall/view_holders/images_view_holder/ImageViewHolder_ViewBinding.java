/*
 * Connects an ImageViewHolder to its row layout. The constructor looks up the picture and
 * remaining-images views, stores them in the holder's fields and attaches click handlers that call
 * imageClick and seeMoreImagesClick, and unbind reverses each step. The two views are also kept
 * here so their listeners can be removed later.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.images_view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ImageViewHolder_ViewBinding implements Unbinder {
  private ImageViewHolder target;

  private View pictureView;

  private View restImagesView;

  public ImageViewHolder_ViewBinding(final ImageViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.recycleImagesRow_Picture_ImageView, "field 'imgPicture' and method 'imageClick'");
    target.imgPicture = Utils.castView(view, R.id.recycleImagesRow_Picture_ImageView, "field 'imgPicture'", ImageView.class);
    pictureView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls imageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recycleImagesRow_NumberOfRestImages_TextViews, "field 'tvNumberOfRestImages' and method 'seeMoreImagesClick'");
    target.tvNumberOfRestImages = Utils.castView(view, R.id.recycleImagesRow_NumberOfRestImages_TextViews, "field 'tvNumberOfRestImages'", TextView.class);
    restImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMoreImagesClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewHolder target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.tvNumberOfRestImages = null;

    // Listeners are removed as well as fields, so the views no longer call back into a holder that
    // has been released.
    pictureView.setOnClickListener(null);
    pictureView = null;
    restImagesView.setOnClickListener(null);
    restImagesView = null;
  }
}
