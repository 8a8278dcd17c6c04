/*
 * Binds a wall post row with up to two pictures plus header, body and footer sub-holders built
 * over child views of the same row. bind puts media entries 0 and 1 into the two picture views
 * when their URLs are not blank, then binds the sub-holders. Picture taps report index 0 or 1 to
 * the image listener. Sub-holder taps come back through onItemClick and are passed on with this
 * row's adapter position.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public class PostTwoImageViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {
    @BindView(R.id.recyclePost2ImagesDesignHolder_Image1_ImageView)
    SimpleDraweeView imgPicture1;
    @BindView(R.id.recyclePost2ImagesDesignHolder_Image2_ImageView)
    SimpleDraweeView imgPicture2;

    private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder introHolder;
    private PostFooterViewHolder footerHolder;
    private ItemClickListener2 listener;
    private ActionListener imageClickListener;
    private DraweeImageLoader imageLoader1;
    private DraweeImageLoader imageLoader2;


    public PostTwoImageViewHolder(View itemView, Context context,
                                  ItemClickListener2 listener,
                                  ActionListener imageClickListener) {
        super(itemView);
        // ButterKnife.bind needs both picture ids inside itemView and throws if either is missing.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.imageClickListener = imageClickListener;
        initSubHolders(context);
        imageLoader1 = new DraweeImageLoader();
        imageLoader2 = new DraweeImageLoader();
    }

    private void initSubHolders(Context context) {
        // findViewById finds each section's container in the row, and each sub-holder binds its
        // own fields inside that container.
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        introHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    public void bind(PostObject post) {
        if (post.getPostMedias() != null && post.getPostMedias().size() > 0) {
            // Only indexes 0 and 1 are used: with three media items, the third is looped over but
            // loaded nowhere. A blank URL at index 0 leaves picture 1 as it was, while index 1
            // still fills picture 2.
            for (int i = 0; i < post.getPostMedias().size(); i++) {
                if (!AppUtils.isBlank(((PostMediaObject) post.getPostMedias().get(i)).getMediaUrl())) {
                    String url = ((PostMediaObject) post.getPostMedias().get(i)).getMediaUrl();
                    if (i == 0) {
                        imageLoader1.loadImage(imgPicture1, url);
                    } else if (i == 1) {
                        imageLoader2.loadImage(imgPicture2, url);
                    }

                }
            }
        }
        // The sub-holders are bound after the pictures on every call, even for a post with no
        // media.
        headerHolder.bind(post);
        introHolder.bind(post);
        footerHolder.bind(post);
    }

    @OnClick(R.id.recyclePost2ImagesDesignHolder_Image1_ImageView)
    void image1Clicked() {
        imageClickListener.onImageClick(0, getAdapterPosition());
    }

    @OnClick(R.id.recyclePost2ImagesDesignHolder_Image2_ImageView)
    void image2Clicked() {
        imageClickListener.onImageClick(1, getAdapterPosition());
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos is replaced with this holder's position because the sub-holder passing it was
        // created here rather than by the adapter.
        listener.onItemClick(view, getAdapterPosition());
    }
}
