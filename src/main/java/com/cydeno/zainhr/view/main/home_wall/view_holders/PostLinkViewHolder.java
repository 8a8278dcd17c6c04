/*
 * Binds a wall post that carries a link. Shared header, body and footer sub-holders render the
 * common parts of the post. A link section shows the URL, a thumbnail and a preview that is
 * fetched asynchronously. bind records the current post, starts the preview fetch and wires a tap
 * on the link section to open the URL in another app. Preview results reach linkPreviewCallback,
 * which writes into the same views, so results for a post this holder no longer shows are dropped
 * first. Clicks from the sub-holders pass through onItemClick to the outer listener.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkpreview.library.core.crawler.LinkPreview;
import com.linkpreview.library.core.crawler.LinkPreviewCallback;
import com.linkpreview.library.core.crawler.LinkPreviewLoader;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.DraweeImageLoader;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PostLinkViewHolder extends RecyclerView.ViewHolder implements ItemClickListener2 {
    private ItemClickListener2 itemClickListener;
    private PostHeaderViewHolder headerHolder;
    private PostIntroductionViewHolder bodyHolder;
    private PostFooterViewHolder footerHolder;

    private LayoutInflater inflater;

    private LinkPreviewLoader linkPreviewLoader;
    private ViewGroup previewContainer;
    private View linkView;
    private LinearLayout externalLayout;

    Context context;
    SimpleDraweeView thumbnailImage;
    TextView urlText;
    RelativeLayout contentLayout;

    private DraweeImageLoader imageLoader;

    private int retryCount = 0;

    /**
     * Post currently shown by this holder. The per-bind callback compares against it to discard
     * late preview results.
     */
    PostObject post;

    public PostLinkViewHolder(View view, Context context, ItemClickListener2 itemClickListener) {
        super(view);
        this.itemClickListener = itemClickListener;
        this.context = context;
        // The inflater must exist before initViews, which uses it to build the link view.
        inflater = LayoutInflater.from(context);
        initViews(view);
        initViewHolders(context);
        imageLoader = new DraweeImageLoader();

    }

    private void initViews(View view) {
        linkPreviewLoader = new LinkPreviewLoader();
        previewContainer = (ViewGroup) view.findViewById(R.id.drop_preview);
        urlText = (TextView) view.findViewById(R.id.linkPreviewContent_url_TextView);
        thumbnailImage = view.findViewById(R.id.image_post_set);
        contentLayout = view.findViewById(R.id.rvContentReady);

        // Inflated without a parent and added to drop_preview once per holder, so later binds
        // reuse the same view instead of stacking new ones.
        linkView = inflater.inflate(R.layout.link_main_view, null);

        externalLayout = (LinearLayout) linkView.findViewById(R.id.external);
        previewContainer.addView(linkView);
    }

    private void initViewHolders(Context context) {
        // Each sub-holder gets this holder as its click listener, so its clicks arrive at
        // onItemClick here. The three ids must exist inside itemView.
        headerHolder = new PostHeaderViewHolder(itemView.findViewById(R.id.recycle_post_header), context, this);
        bodyHolder = new PostIntroductionViewHolder(itemView.findViewById(R.id.recycle_post_body), context, this);
        footerHolder = new PostFooterViewHolder(itemView.findViewById(R.id.recycle_post_footer), context, this);
    }

    /**
     * Header, body and footer are bound for every post. The link section is only shown when the
     * link is non-blank.
     */
    public void bind(final PostObject post) {
        this.post = post;

        // In the else branch the link section is GONE. A GONE view takes no taps, so a listener
        // left from an earlier bind does nothing.
        if (!AppUtils.isBlank(post.getLink())) {
            this.contentLayout.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.VISIBLE);
            // The post's own thumbnail loads at once. The preview callback fills the image only
            // when the post has no thumbnail URL.
            if (!AppUtils.isBlank(post.getThumbnailUrl()))
                imageLoader.loadImage(this.thumbnailImage, post.getThumbnailUrl());
            linkPreviewLoader.makePreview(new LinkPreviewCallback() {
                @Override
                public void onLoadingFinished(LinkPreview linkPreview, boolean b) {
                    // Holders are recycled, so a fetch started for an earlier post can finish
                    // after the holder is rebound. The reference comparison with the captured post
                    // drops it: if post A's preview arrives after B is bound, A's preview is
                    // ignored.
                    if (PostLinkViewHolder.this.post == post) {
                        linkPreviewCallback.onLoadingFinished(linkPreview, b);
                    }
                }

                @Override
                public void onLoadingStarted() {
                    linkPreviewCallback.onLoadingStarted();
                }
            }, post.getLink());
            // The raw link shows immediately and may later be replaced by the preview's final URL.
            urlText.setText(post.getLink());

            // A new listener is set on every bind, so it always captures the post being bound now.
            contentLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppUtils.isBlank(post.getLink())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(post.getLink()));
                                try {
                                    // If no installed app handles ACTION_VIEW for this URI, the
                                    // exception is caught and the tap does nothing.
                                    v.getContext().startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No app can open this link.
                                }
                            }
                        }
                    }
            );
        } else {
            this.contentLayout.setVisibility(View.GONE);
        }


        // The sub-holders are bound whether or not the post has a link.
        headerHolder.bind(post);
        bodyHolder.bind(post);
        footerHolder.bind(post);
    }


    // Shows the fetched preview text and, if the post has no thumbnail, the first preview image
    private LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
        @Override
        public void onLoadingFinished(LinkPreview linkPreview, boolean b) {
            if (linkPreview.getFinalUrl() != null) {
                urlText.setText(linkPreview.getFinalUrl());
            }

            // Only the first preview image is used, and only when the post's thumbnail URL is
            // null.
            if (linkPreview.getImages().size() > 0 && post.getThumbnailUrl() == null) {
                imageLoader.loadImage(thumbnailImage, (String) linkPreview.getImages().get(0));
            }


        }

        @Override
        public void onLoadingStarted() {

        }
    };

    /**
     * getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder is being
     * removed or a full data change is pending. That value is passed on unchanged.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The sub-holder's position argument is dropped. The outer listener receives getAdapterPosition() from this
        // holder instead.
        itemClickListener.onItemClick(view, getAdapterPosition());
    }
}
