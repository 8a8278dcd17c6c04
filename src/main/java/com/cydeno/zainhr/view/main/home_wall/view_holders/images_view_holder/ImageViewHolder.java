/*
 * Holds one row of an image list: ButterKnife binds the picture and the remaining-images text to
 * the fields below. A tap on either view is passed to the ImageActionListener given at
 * construction, along with the row's current adapter position so the listener can find the tapped
 * item.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.images_view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ImageActionListener;
import com.zain.jo.ZConnect.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycleImagesRow_Picture_ImageView)
    ImageView imgPicture;


    @BindView(R.id.recycleImagesRow_NumberOfRestImages_TextViews)
    TextView tvNumberOfRestImages;

    private ImageActionListener listener;

    protected ImageViewHolder(View itemView, ImageActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * The position is read when the tap happens rather than stored, so it stays correct after
     * items move.
     */
    @OnClick(R.id.recycleImagesRow_Picture_ImageView)
    void imageClick(){
        listener.onImageClick(getAdapterPosition());
    }
    @OnClick(R.id.recycleImagesRow_NumberOfRestImages_TextViews)
    void seeMoreImagesClick(){
        listener.onSeeMoreImagesClick(getAdapterPosition());

    }
}
