/*
 * Resolves PostIntroductionViewHolder's three annotated views inside source and stores them on the
 * holder; none of them gets a tap handler here. unbind clears those fields and throws if the
 * binding was already cleared.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.support.text.emoji.widget.EmojiTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zain.jo.ZConnect.R;

public class PostIntroductionViewHolder_ViewBinding implements Unbinder {
    private PostIntroductionViewHolder target;

    public PostIntroductionViewHolder_ViewBinding(PostIntroductionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not of the requested class, so
        // the layout and the field types must match.
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvSubject'", ExpandableTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.recyclePostBody_Title_TextView, "field 'tvTitle'", EmojiTextView.class);
        target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.expand_seeMore_textView, "field 'tvReadMore'", TextView.class);
    }

    @Override
    public void unbind() {
        PostIntroductionViewHolder target = this.target;
        // Nulling target before the fields makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubject = null;
        target.tvTitle = null;
        target.tvReadMore = null;
    }
}
