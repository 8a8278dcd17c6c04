/*
 * Connects Post4OrMoreImagesViewHolder to its layout. It finds the four image views and the
 * overflow label, stores them in the holder's fields, and gives each one a click listener that
 * calls the matching holder method. It keeps its own references to the five clickable views so
 * that unbind can remove their listeners afterwards. unbind clears the holder's fields and
 * listeners, and it may run only once.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class Post4OrMoreImagesViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private Post4OrMoreImagesViewHolder target;

    /**
     * Kept only so that unbind can detach the click listeners from these views.
     */
    private View imageView1;
    private View imageView2;
    private View imageView3;
    private View imageView4;
    private View restImagesView;

    public Post4OrMoreImagesViewHolder_ViewBinding(Post4OrMoreImagesViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The text argument names the
        // field and method, for use in the error message.
        view = Utils.findRequiredView(source, R.id.recyclePost4ImagesDesignHolder_Image1_ImageView, "field 'imgPicture1' and method 'image1Clicked'");
        // castView fails if the view found is not a SimpleDraweeView, so a type change in the
        // layout shows up here at bind time.
        target.imgPicture1 = Utils.castView(view, R.id.recyclePost4ImagesDesignHolder_Image1_ImageView, "field 'imgPicture1'", SimpleDraweeView.class);
        imageView1 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling the
        // holder method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclePost4ImagesDesignHolder_Image2_ImageView, "field 'imgPicture2' and method 'image2Clicked'");
        target.imgPicture2 = Utils.castView(view, R.id.recyclePost4ImagesDesignHolder_Image2_ImageView, "field 'imgPicture2'", SimpleDraweeView.class);
        imageView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclePost4ImagesDesignHolder_Image3_ImageView, "field 'imgPicture3' and method 'image3Clicked'");
        target.imgPicture3 = Utils.castView(view, R.id.recyclePost4ImagesDesignHolder_Image3_ImageView, "field 'imgPicture3'", SimpleDraweeView.class);
        imageView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image3Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclePost4ImagesDesignHolder_Image4_ImageView, "field 'imgPicture4' and method 'image4Clicked'");
        target.imgPicture4 = Utils.castView(view, R.id.recyclePost4ImagesDesignHolder_Image4_ImageView, "field 'imgPicture4'", SimpleDraweeView.class);
        imageView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image4Clicked();
            }
        });
        // The overflow label is bound as a TextView and made clickable in the same way as the
        // images.
        view = Utils.findRequiredView(source, R.id.recyclePost4ImagesDesignHolder_NumberOfRestImages_TextViews, "field 'tvNumberOfRestImages' and method 'numberOfRestImagesClicked'");
        target.tvNumberOfRestImages = Utils.castView(view, R.id.recyclePost4ImagesDesignHolder_NumberOfRestImages_TextViews, "field 'tvNumberOfRestImages'", TextView.class);
        restImagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.numberOfRestImagesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Post4OrMoreImagesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so that any later call to unbind fails on the check above.
        this.target = null;

        target.imgPicture1 = null;
        target.imgPicture2 = null;
        target.imgPicture3 = null;
        target.imgPicture4 = null;
        target.tvNumberOfRestImages = null;

        // Removing each listener first drops the view's reference to the holder, then the stored
        // view reference is cleared.
        imageView1.setOnClickListener(null);
        imageView1 = null;
        imageView2.setOnClickListener(null);
        imageView2 = null;
        imageView3.setOnClickListener(null);
        imageView3 = null;
        imageView4.setOnClickListener(null);
        imageView4 = null;
        restImagesView.setOnClickListener(null);
        restImagesView = null;
    }
}
