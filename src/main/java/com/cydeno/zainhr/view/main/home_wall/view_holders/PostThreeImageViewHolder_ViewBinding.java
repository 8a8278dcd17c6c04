/*
 * Finds PostThreeImageViewHolder's three picture views inside source, stores them on the holder
 * and wires each one to its own tap method through a debouncing listener. Each view is also kept
 * here so unbind can detach its listener. unbind nulls the holder fields, removes all three
 * listeners and fails on a second call.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PostThreeImageViewHolder_ViewBinding implements Unbinder {
    private PostThreeImageViewHolder target;

    private View image1View;

    private View image2View;

    private View image3View;

    public PostThreeImageViewHolder_ViewBinding(final PostThreeImageViewHolder target, View source) {
        this.target = target;

        View view;
        // The local view variable is reused for each lookup, so each view is copied into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.recyclePost3ImagesDesignHolder_Image1_ImageView, "field 'imgPicture1' and method 'image1Clicked'");
        target.imgPicture1 = Utils.castView(view, R.id.recyclePost3ImagesDesignHolder_Image1_ImageView, "field 'imgPicture1'", SimpleDraweeView.class);
        image1View = view;
        // Each anonymous listener calls a different holder method, and that method fixes the image
        // index (0, 1 or 2) reported for this view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclePost3ImagesDesignHolder_Image2_ImageView, "field 'imgPicture2' and method 'image2Clicked'");
        target.imgPicture2 = Utils.castView(view, R.id.recyclePost3ImagesDesignHolder_Image2_ImageView, "field 'imgPicture2'", SimpleDraweeView.class);
        image2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclePost3ImagesDesignHolder_Image3_ImageView, "field 'imgPicture3' and method 'image3Clicked'");
        target.imgPicture3 = Utils.castView(view, R.id.recyclePost3ImagesDesignHolder_Image3_ImageView, "field 'imgPicture3'", SimpleDraweeView.class);
        image3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image3Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostThreeImageViewHolder target = this.target;
        // Nulling target first makes any repeat call throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture1 = null;
        target.imgPicture2 = null;
        target.imgPicture3 = null;

        // Listeners are removed before the view fields are dropped, because once a field is null
        // its view can no longer be reached from here.
        image1View.setOnClickListener(null);
        image1View = null;
        image2View.setOnClickListener(null);
        image2View = null;
        image3View.setOnClickListener(null);
        image3View = null;
    }
}
