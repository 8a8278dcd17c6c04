/*
 * Shows a wall post that has several images: it fills up to four image slots, adds a "+N" label
 * for the rest, and hands the header, text and footer to three sub-holders. Image taps report
 * which slot was tapped and the row's adapter position. Clicks from the sub-holders come back
 * through onItemClick, which passes them on to the outer listener with this holder's position. The
 * fields marked with BindView must be set by ButterKnife.bind before bind() or any click handler
 * runs.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ActionListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.cydeno.zainhr.view.main.home_wall.objects.PostMediaObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class Post4OrMoreImagesViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {
    //views
    @BindView(R.id.recyclePost4ImagesDesignHolder_Image1_ImageView)
    SimpleDraweeView imgPicture1;
    @BindView(R.id.recyclePost4ImagesDesignHolder_Image2_ImageView)
    SimpleDraweeView imgPicture2;
    @BindView(R.id.recyclePost4ImagesDesignHolder_Image3_ImageView)
    SimpleDraweeView imgPicture3;
    @BindView(R.id.recyclePost4ImagesDesignHolder_Image4_ImageView)
    SimpleDraweeView imgPicture4;
    @BindView(R.id.recyclePost4ImagesDesignHolder_NumberOfRestImages_TextViews)
    TextView tvNumberOfRestImages;
    /**
     * Gets row-level clicks, both from this holder and from the sub-holders.
     */
    private ItemClickListener2 itemListener;
    private ActionListener imageClickListener;
    /**
     * One loader per slot, so each image view keeps its own loader.
     */
    private DraweeImageLoader imageLoader1;
    private DraweeImageLoader imageLoader2;
    private DraweeImageLoader imageLoader3;
    private DraweeImageLoader imageLoader4;

    public Post4OrMoreImagesViewHolder(View itemView, Context context, ItemClickListener2 listener, ActionListener imageListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemListener = listener;
        this.imageClickListener = imageListener;
        // Each sub-holder gets this holder as its ItemClickListener2, so their clicks go through
        // onItemClick below.
        initSubHolders(context);

        imageLoader1 = new DraweeImageLoader();
        imageLoader2 = new DraweeImageLoader();
        imageLoader3 = new DraweeImageLoader();
        imageLoader4 = new DraweeImageLoader();
    }

    private void initSubHolders(Context context) {
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        introductionHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder introductionHolder;
    private PostFooterViewHolder footerHolder;


    /**
     * Media at index 0 to 3 fill slots 1 to 4 in order. Later items are not drawn, and an item
     * with a blank URL leaves its slot unchanged.
     */
    public void bind(PostObject model) {
        // Hidden first so that a recycled holder does not keep the "+N" label from an earlier,
        // longer post.
        tvNumberOfRestImages.setVisibility(View.GONE);
        if (model.getPostMedias() != null && model.getPostMedias().size() > 0) {
            for (int i = 0; i < model.getPostMedias().size(); i++) {
                String imageUrl;
                // Elements of the media list are cast to PostMediaObject, so the list must contain
                // only that type.
                if (!AppUtils.isBlank(((PostMediaObject) model.getPostMedias().get(i)).getMediaUrl())) {
                    imageUrl = ((PostMediaObject) model.getPostMedias().get(i)).getMediaUrl();
                    if (i == 0) {
                        imageLoader1.loadImage(imgPicture1, imageUrl);
                    } else if (i == 1) {
                        imageLoader2.loadImage(imgPicture2, imageUrl);
                    } else if (i == 2) {
                        imageLoader3.loadImage(imgPicture3, imageUrl);
                    } else if (i == 3) {
                        imageLoader4.loadImage(imgPicture4, imageUrl);
                    }
                }
            }

            // The label counts the items beyond the fourth. For example, 7 media give 7 - 4 =
            // "+3", and exactly 4 give no label.
            if (model.getPostMedias().size() > 4) {
                tvNumberOfRestImages.setVisibility(View.VISIBLE);
                tvNumberOfRestImages.setText("+" + String.valueOf(model.getPostMedias().size() - 4));
            }
        }


        // The header, body and footer are bound even when the post has no media.
        headerHolder.bind(model);
        introductionHolder.bind(model);
        footerHolder.bind(model);
    }

    @OnClick
    void image1Clicked() {
        // Reports slot index 0 together with this row's current adapter position.
        imageClickListener.onImageClick(0, getAdapterPosition());
    }

    @OnClick
    void image2Clicked() {
        imageClickListener.onImageClick(1, getAdapterPosition());
    }

    @OnClick
    void image3Clicked() {
        imageClickListener.onImageClick(2, getAdapterPosition());
    }

    @OnClick
    void image4Clicked() {
        imageClickListener.onImageClick(3, getAdapterPosition());
    }

    @OnClick
    void numberOfRestImagesClicked() {
        // The "+N" label reports index 3, the same as tapping the fourth image.
        imageClickListener.onImageClick(3, getAdapterPosition());
    }

    /**
     * The position a sub-holder passes in is ignored and replaced by this holder's own adapter
     * position.
     */
    @Override
    public void onItemClick(View view, int position) {
        itemListener.onItemClick(view, getAdapterPosition());
    }
}
