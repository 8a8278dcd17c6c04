/*
 * Wires the two image views of a two-image post holder into its fields and routes their taps to
 * its click methods. The constructor fills the target's fields and registers the listeners, and
 * unbind undoes both, so each binding object supports one unbind.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PostTwoImageViewHolder_ViewBinding implements Unbinder {
  private PostTwoImageViewHolder target;

  private View image1View;

  private View image2View;

  public PostTwoImageViewHolder_ViewBinding(final PostTwoImageViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout lacks the
    // id, so a layout missing either image fails when the holder is built, not when it is later
    // used.
    view = Utils.findRequiredView(source, R.id.recyclePost2ImagesDesignHolder_Image1_ImageView, "field 'imgPicture1' and method 'image1Clicked'");
    target.imgPicture1 = Utils.castView(view, R.id.recyclePost2ImagesDesignHolder_Image1_ImageView, "field 'imgPicture1'", SimpleDraweeView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.image1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclePost2ImagesDesignHolder_Image2_ImageView, "field 'imgPicture2' and method 'image2Clicked'");
    target.imgPicture2 = Utils.castView(view, R.id.recyclePost2ImagesDesignHolder_Image2_ImageView, "field 'imgPicture2'", SimpleDraweeView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.image2Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostTwoImageViewHolder target = this.target;
    // A second unbind throws here because target was nulled by the first, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture1 = null;
    target.imgPicture2 = null;

    // Listeners are cleared before the view references are dropped so the views no longer hold
    // anonymous listeners that reference the target.
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
  }
}
