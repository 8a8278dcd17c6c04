/*
 * Looks up PostOneImageViewHolder's picture and play-button views inside source. Taps on the
 * picture go to imageClicked through a debouncing listener, and the picture view is kept so unbind
 * can remove that listener. The play button is bound as a plain field with no tap handling.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PostOneImageViewHolder_ViewBinding implements Unbinder {
    private PostOneImageViewHolder target;

    private View pictureView;

    public PostOneImageViewHolder_ViewBinding(final PostOneImageViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.recyclePost1ImagesDesignHolder_Image1_ImageView, "field 'imgPicture' and method 'imageClicked'");
        target.imgPicture = Utils.castView(view, R.id.recyclePost1ImagesDesignHolder_Image1_ImageView, "field 'imgPicture'", SimpleDraweeView.class);
        pictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imageClicked();
            }
        });
        target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        PostOneImageViewHolder target = this.target;
        // The check on target makes a second unbind throw rather than clear fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture = null;
        target.playBtn = null;

        // Removing the listener breaks the link from the view back to the holder.
        pictureView.setOnClickListener(null);
        pictureView = null;
    }
}
