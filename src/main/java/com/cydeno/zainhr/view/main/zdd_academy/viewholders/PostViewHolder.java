/*
 * Inflates the post content into the holder's view once, then on each bind sets the texts, the
 * picture and the view's tag, which is how the one shared click listener learns which post was
 * tapped.
 */
package com.cydeno.zainhr.view.main.zdd_academy.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

/**
 * A ZDD academy post: its first picture, title and date. A tap hands the row, tagged with its
 * post, to the click listener.
 */
public class PostViewHolder extends SectionedAdapter.ChildViewHolder {
    private final SimpleDraweeView image;
    private final TextView title;
    private final TextView date;

    public PostViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        View content = LayoutInflater.from(itemView.getContext()).inflate(R.layout.zdd_post_content, (ViewGroup) itemView, true);
        image = content.findViewById(R.id.zdd_post_image);
        title = content.findViewById(R.id.zdd_post_title);
        date = content.findViewById(R.id.zdd_post_date);
        // One listener serves every row, so it can only tell posts apart by the PostObject that
        // bind stores as the view's tag.
        itemView.setOnClickListener(clickListener);
    }

    public void bind(PostObject post) {
        itemView.setTag(post);
        title.setText(post.getTitle());
        date.setText(post.getPostDate());
        if (post.getPostMedias() != null && !post.getPostMedias().isEmpty()) {
            image.setImageURI(post.getPostMedias().get(0).getMediaUrl());
        } else {
            // Clears the picture so a recycled row does not keep showing the previous post's image
            // when this post has no media.
            image.setImageURI((String) null);
        }
    }
}
