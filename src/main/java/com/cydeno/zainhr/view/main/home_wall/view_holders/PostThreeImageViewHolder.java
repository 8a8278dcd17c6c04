/*
 * Binds a wall post row with up to three pictures plus header, body and footer sub-holders. bind
 * walks the media list and loads each entry with a non-blank media URL into the picture slot at
 * the same index, each slot with its own DraweeImageLoader, then binds the sub-holders. Each
 * picture tap reports its slot index, 0 to 2, to the image listener. Sub-holder taps come back
 * through onItemClick and leave with this row's adapter position.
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

public class PostThreeImageViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {
    @BindView(R.id.recyclePost3ImagesDesignHolder_Image1_ImageView)
    SimpleDraweeView imgPicture1;
    @BindView(R.id.recyclePost3ImagesDesignHolder_Image2_ImageView)
    SimpleDraweeView imgPicture2;
    @BindView(R.id.recyclePost3ImagesDesignHolder_Image3_ImageView)
    SimpleDraweeView imgPicture3;

    private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder introHolder;
    private PostFooterViewHolder footerHolder;
    private ItemClickListener2 listener;
    private ActionListener imageClickListener;
    private DraweeImageLoader imageLoader1;
    private DraweeImageLoader imageLoader2;
    private DraweeImageLoader imageLoader3;


    public PostThreeImageViewHolder(View itemView, Context context,
                                    ItemClickListener2 listener,
                                    ActionListener imageClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.imageClickListener = imageClickListener;
        initSubHolders(context);
        imageLoader1 = new DraweeImageLoader();
        imageLoader2 = new DraweeImageLoader();
        imageLoader3 = new DraweeImageLoader();
    }

    private void initSubHolders(Context context) {
        // Each sub-holder gets this holder as its listener; the positions they pass are discarded
        // in onItemClick.
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        introHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    public void bind(PostObject post) {
        if (post.getPostMedias() != null && post.getPostMedias().size() > 0) {
            // Entries past index 2 are passed over: with four media items, the fourth matches no
            // slot. An entry with a blank URL leaves its slot untouched, and the remaining entries
            // still land in the slots at their own indexes rather than moving up.
            for (int i = 0; i < post.getPostMedias().size(); i++) {
                if (!AppUtils.isBlank(((PostMediaObject) post.getPostMedias().get(i)).getMediaUrl())) {
                    String url = ((PostMediaObject) post.getPostMedias().get(i)).getMediaUrl();
                    if (i == 0) {
                        imageLoader1.loadImage(imgPicture1, url);
                    } else if (i == 1) {
                        imageLoader2.loadImage(imgPicture2, url);
                    } else if (i == 2) {
                        imageLoader3.loadImage(imgPicture3, url);
                    }

                }
            }
        }
        headerHolder.bind(post);
        introHolder.bind(post);
        footerHolder.bind(post);
    }

    @OnClick(R.id.recyclePost3ImagesDesignHolder_Image1_ImageView)
    void image1Clicked() {
        // The index matches the position in getPostMedias(), since bind fills slot i from entry i.
        imageClickListener.onImageClick(0, getAdapterPosition());
    }

    @OnClick(R.id.recyclePost3ImagesDesignHolder_Image2_ImageView)
    void image2Clicked() {
        imageClickListener.onImageClick(1, getAdapterPosition());
    }

    @OnClick(R.id.recyclePost3ImagesDesignHolder_Image3_ImageView)
    void image3Clicked() {
        imageClickListener.onImageClick(2, getAdapterPosition());
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The pos argument from the sub-holder is ignored in favour of this row's
        // getAdapterPosition().
        listener.onItemClick(view, getAdapterPosition());
    }
}
