/*
 * Binds a wall post row with one picture and with header, body and footer sub-holders that share
 * the row's view. The constructor wraps three child views in their own holders and makes this
 * holder their listener, so their taps come back through onItemClick and leave with this row's
 * adapter position. bind fills the picture from the first media entry, then binds the sub-holders
 * in header, body, footer order. A tap on the picture goes to the image listener as index 0.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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

public class PostOneImageViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {

    @BindView(R.id.recyclePost1ImagesDesignHolder_Image1_ImageView)
    SimpleDraweeView imgPicture;
    @BindView(R.id.playBtn)
    ImageView playBtn;

    private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder introHolder;
    private PostFooterViewHolder footerHolder;
    private ItemClickListener2 listener;
    private ActionListener imageClickListener;
    private DraweeImageLoader imageLoader;


    public PostOneImageViewHolder(View itemView, Context context,
                                  ItemClickListener2 listener, ActionListener imageClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.imageClickListener = imageClickListener;
        initSubHolders(context);
        imageLoader = new DraweeImageLoader();
    }

    private void initSubHolders(Context context) {
        // These sub-holders are created here rather than by the adapter, so the position they pass
        // on is replaced in onItemClick.
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        introHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    public void bind(PostObject post) {
        // Hidden at the start of each bind so a recycled row does not keep the play button from a
        // previous post.
        playBtn.setVisibility(View.INVISIBLE);
        if (post.getPostMedias() != null && !post.getPostMedias().isEmpty()) {
            // Media type "1" takes the image branch and loads the media URL; every other type
            // value takes the else branch.
            if (((PostMediaObject) post.getPostMedias().get(0)).getType().equals("1")) {
                if (!AppUtils.isBlank(((PostMediaObject) post.getPostMedias().get(0)).getMediaUrl())) {
                    String url = ((PostMediaObject) post.getPostMedias().get(0)).getMediaUrl();
                    imageLoader.loadImage(imgPicture, url);
                }
            } else {
                // Non-image media shows its thumbnail with a play button
                if (!AppUtils.isBlank(((PostMediaObject) post.getPostMedias().get(0)).getMediaUrl())) {
                    String url = ((PostMediaObject) post.getPostMedias().get(0)).getThumbnailUrl();
                    imageLoader.loadImage(imgPicture, url);
                    playBtn.setVisibility(View.VISIBLE);
                }
            }
        }
        // The sub-holders are bound on every call, including for a post with no media.
        headerHolder.bind(post);
        introHolder.bind(post);
        footerHolder.bind(post);

    }

    @OnClick(R.id.recyclePost1ImagesDesignHolder_Image1_ImageView)
    void imageClicked() {
        // The index is always 0 because this layout has a single picture.
        imageClickListener.onImageClick(0, getAdapterPosition());
    }

    // Forwards clicks from the sub-holders with this holder's position
    @Override
    public void onItemClick(View imageView, int pos) {
        listener.onItemClick(imageView, getAdapterPosition());
    }

}
