/*
 * Shows a post's title and a collapsible description, and switches the label under the description
 * between read-more and show-less text as it opens and closes. bind clears both texts first, then
 * writes the title and the description only when each is not blank. Web addresses in the
 * description become link spans before it is set.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.text.emoji.widget.EmojiTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zain.jo.ZConnect.R;

public class PostIntroductionViewHolder extends RecyclerView.ViewHolder implements ExpandableTextView.OnExpandStateChangeListener {

    @BindView(R.id.expand_text_view)
    ExpandableTextView tvSubject;
    @BindView(R.id.recyclePostBody_Title_TextView)
    EmojiTextView tvTitle;
    @BindView(R.id.expand_seeMore_textView)
    TextView tvReadMore;


    private ItemClickListener2 listener;
    private Context context;


    public PostIntroductionViewHolder(View itemView, Context context, ItemClickListener2 listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        // Registered once in the constructor rather than in bind, because the holder itself stays
        // the listener for its whole life.
        setupExpandListener();
    }

    private void setupExpandListener() {
        tvSubject.setOnExpandStateChangeListener(this);
    }

    public void bind(PostObject post) {
        // Clearing first keeps a recycled row from showing the previous post's title or
        // description when the new one is blank.
        initViews();
        if (!AppUtils.isBlank(post.getTitle())) {
            tvTitle.setText(AppUtils.sanitizeText(post.getTitle()));
        }
        if (!AppUtils.isBlank(post.getDescription())) {
            SpannableString str = new SpannableString(AppUtils.sanitizeText(post.getDescription()));
            // Linkify.WEB_URLS marks only web addresses; email addresses and phone numbers in the
            // text stay plain.
            Linkify.addLinks(str, Linkify.WEB_URLS);
            tvSubject.setText(str);
        }
    }

    private void initViews() {
        tvTitle.setText("");
        tvSubject.setText("");
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        // isExpanded true picks the show-less string and false picks read-more.
        tvReadMore.setText((isExpanded) ? context.getResources().getString(R.string.show_less) : context.getResources().getString(R.string.read_more));
    }

}
