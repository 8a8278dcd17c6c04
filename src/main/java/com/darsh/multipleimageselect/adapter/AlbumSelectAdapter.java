/*
 * Grid adapter for the album picker. Each cell shows an album's name and a square image loaded
 * with Fresco from the album's file path, sized to columnWidth. View holders cached in the view
 * tags let recycled cells skip findViewById. Each bind builds a new image request resized to the
 * cell, and a controller that reuses the cell's previous one.
 */
package com.darsh.multipleimageselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.darsh.multipleimageselect.R;
import com.darsh.multipleimageselect.config.SelectionConfig;
import com.darsh.multipleimageselect.model.Album;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;

public class AlbumSelectAdapter
extends ArrayBaseAdapter<Album> {

    public AlbumSelectAdapter(Context context, ArrayList<Album> albums) {
        super(context, albums);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumViewHolder holder;

        // A null convertView means a new cell: it is inflated and its holder is cached in the tag;
        // otherwise the cached holder is reused.
        if (convertView == null) {

            // With a null root, the layout root's own XML layout params are not applied; only the
            // children's params are used below.
            convertView = inflater.inflate(R.layout.grid_view_item_album_select, null);

            holder = new AlbumViewHolder();
            holder.imageView = (SimpleDraweeView)convertView.findViewById(R.id.image_view_album_image);
            holder.nameView = (TextView)convertView.findViewById(R.id.text_view_album_name);

            convertView.setTag(holder);

        } else {

            holder = (AlbumViewHolder)convertView.getTag();
        }

        // columnWidth comes from setColumnWidth and is 0 until that is called, which would leave
        // the image at zero size.
        holder.imageView.getLayoutParams().width = columnWidth;
        holder.imageView.getLayoutParams().height = columnWidth;
        holder.nameView.setText(items.get(position).name);

        // Decoding at columnWidth × columnWidth keeps large photos from being decoded at full size
        // for a small cell.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.fromFile(new File(items.get(position).path)))
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(columnWidth, columnWidth))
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

    private static class AlbumViewHolder {

        public SimpleDraweeView imageView;
        public TextView nameView;
    }
}
