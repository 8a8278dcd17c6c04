/*
 * Grid adapter for picking images. Each cell shows a square Fresco-loaded image from the file
 * path, sized to columnWidth. An overlay view and the cell's foreground mark whether the image is
 * selected. Recycled cells reuse a holder cached in the view tag, and each bind rebuilds the image
 * request and controller, reusing the old controller.
 */
package com.darsh.multipleimageselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.darsh.multipleimageselect.R;
import com.darsh.multipleimageselect.config.SelectionConfig;
import com.darsh.multipleimageselect.model.Image;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectAdapter
extends ArrayBaseAdapter<Image> {

    public ImageSelectAdapter(Context context, ArrayList<Image> images) {
        super(context, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder holder;

        // A null convertView means a new cell: it is inflated and its holder is cached in the tag;
        // otherwise the cached holder is reused.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.grid_view_item_image_select, null);

            holder = new ImageViewHolder();
            holder.imageView = (SimpleDraweeView)convertView.findViewById(R.id.image_view_image_select);
            holder.selectionOverlay = convertView.findViewById(R.id.view_alpha);

            convertView.setTag(holder);

        } else {

            holder = (ImageViewHolder)convertView.getTag();
        }

        // Both the image and the overlay get the same square size, so the overlay exactly covers
        // the image.
        holder.imageView.getLayoutParams().width = columnWidth;
        holder.imageView.getLayoutParams().height = columnWidth;

        holder.selectionOverlay.getLayoutParams().width = columnWidth;
        holder.selectionOverlay.getLayoutParams().height = columnWidth;

        // Both branches set the overlay alpha and the foreground, so a recycled cell never keeps
        // the look of its previous image. The cast requires the inflated root to be a FrameLayout.
        if (items.get(position).isSelected) {

            // A selected image gets a half-transparent overlay with the done icon drawn on top as
            // the foreground.
            holder.selectionOverlay.setAlpha(0.5f);

            ((FrameLayout) convertView).setForeground(context.getResources().getDrawable(R.drawable
                    .ic_done_white));

        } else {

            holder.selectionOverlay.setAlpha(0);

            ((FrameLayout) convertView).setForeground(null);
        }

        // Decoding at the cell size keeps large photos from being decoded at full size.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.fromFile(new File(items.get(position).path)))
                .setResizeOptions(new ResizeOptions(columnWidth, columnWidth))
                .setLocalThumbnailPreviewsEnabled(true)
                .build();

        // Animation autoplay follows the global multiSelect flag; passing the old controller lets
        // Fresco reuse it for the recycled view.
        com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(SelectionConfig.multiSelect)
                .setImageRequest(request)
                .setOldController(holder.imageView.getController())
                .build();
        holder.imageView.setController(controller);

        return convertView;
    }

    private static class ImageViewHolder {

        public SimpleDraweeView imageView;
        public View selectionOverlay;
    }
}
