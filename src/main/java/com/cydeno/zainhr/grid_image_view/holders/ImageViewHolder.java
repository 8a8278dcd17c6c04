/*
 * Shows one image path as a thumbnail and forwards taps on its cancel icon to an
 * ImageClickListener, along with the holder's current adapter position. bind first decodes and
 * shrinks the file itself. When that returns null, it falls back to ImageDisplayHelper with an
 * empty_image placeholder. The listener and context come from the adapter that creates the holder.
 */
package com.cydeno.zainhr.grid_image_view.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cydeno.zainhr.grid_image_view.adapters.ImagesAdapter;
import com.cydeno.zainhr.grid_image_view.listeners.ImageClickListener;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.zain.jo.ZConnect.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView thumbnailView;
    private ImageView cancelView;
    private ImageClickListener clickListener;
    private Context context;

    public ImageViewHolder(View itemView, ImageClickListener clickListener, Context context) {
        super(itemView);
        this.clickListener = clickListener;
        this.context = context;
        // The views must be found before the click listener can be attached to cancelView.
        bindViews();
        cancelView.setOnClickListener( this );
    }

    private void bindViews() {
        thumbnailView = ( ImageView ) itemView.findViewById( R.id.singleImage_ImageView );
        cancelView = ( ImageView ) itemView.findViewById( R.id.imageViewHolder_cancelImage_TextView );
    }

    public void bind(String imagePath, ImagesAdapter.ListPostsTypes type) {
        // display image Scaled down...
        Bitmap imgBitmap = loadScaledBitmap( imagePath );
        // A null bitmap means the local decode failed, for example on an unreadable path. The
        // helper then loads the same path instead.
        if ( imgBitmap != null ) {
            thumbnailView.setImageBitmap( imgBitmap );
        } else {
            ImageDisplayHelper.getInstance(context).displayScaledImage(imagePath, thumbnailView, R.drawable.empty_image);
        }
    }

    /**
     * Decodes the local image file at the given path and returns a scaled-down copy of it.
     *
     * @param imagePath path of the local image file
     * @return scaled bitmap, or null if the file could not be decoded
     */
    private Bitmap loadScaledBitmap( String imagePath ) {
        try
        {
            File f = new File( imagePath );
            BitmapFactory.Options options = new BitmapFactory.Options();
            // No inSampleSize is set, so the file is decoded at full size. A null result throws at
            // getWidth, and the catch turns that into null.
            Bitmap bitmap = BitmapFactory.decodeFile( f.getAbsolutePath(), options );
            // The divisor depends on width: 2 under 1000 px, 5 under 2000 px, otherwise 10. For
            // example, a 1500x1000 image gets scale 5 and becomes 300x200.
            int scale = ( bitmap.getWidth() < 1000 ) ? 2 : ( bitmap.getWidth() < 2000 ) ? 5 : 10;
            Bitmap bbitmap = Bitmap.createScaledBitmap( bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale, true );

            // Encodes the scaled bitmap as lossless PNG bytes and decodes them again, so the
            // returned bitmap has the same pixels as bbitmap.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bbitmap.compress( Bitmap.CompressFormat.PNG, 100, bos );
            InputStream isBm = new ByteArrayInputStream( bos.toByteArray() );
            return BitmapFactory.decodeStream( isBm );
        } catch ( Exception e )
        {
            // Any failure, including a missing file or a failed decode, is reported only as null.
            return null;
        }
    }

    @Override
    public void onClick( View view ) {
        notifyClick();
    }

    private void notifyClick() {
        if (clickListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or rebound. The listener receives that value unchanged.
            clickListener.onImageClick( getAdapterPosition() );
        }
    }
}
