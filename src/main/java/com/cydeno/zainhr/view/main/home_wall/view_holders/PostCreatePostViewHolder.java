/*
 * Shows the "create post" row at the top of the wall: the signed-in user's picture and name, read
 * from PreferenceStore, plus a write-post area handed to a listener. A tap anywhere on the row
 * calls the CategoryListener. Profile data is read once, in the constructor, so a later change in
 * preferences appears only when the holder is created again.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.CategoryListener;
import com.cydeno.zainhr.listeners.CreatePostListener2;
import com.cydeno.zainhr.util.ImageUtils;
import com.cydeno.zainhr.view.main.home_wall.PostsAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

public class PostCreatePostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    //views

    @BindView(R.id.civProfile)
    SimpleDraweeView civProfile;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.linear_write_post)
    LinearLayout mWritePostLinearLayout;

    //listeners


    private CategoryListener createPostListener;
    private CreatePostListener2 writePostListener;


    //others
    private PreferenceStore prefs;
    private PostsAdapter adapter;

    /**
     * The listener fields and prefs must be assigned before bindProfile, because bindProfile reads
     * prefs and calls writePostListener.
     */
    public PostCreatePostViewHolder(View itemView, Context context, PostsAdapter adapter, CategoryListener listener, CreatePostListener2 writePostListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Sets the same row click listener that is set again below; calling it twice has no
        // further effect.
        initClickListener();

        this.writePostListener = writePostListener;
        this.adapter = adapter;
        this.createPostListener = listener;


        //init others

        prefs = new PreferenceStore(itemView.getContext());

        itemView.setOnClickListener(this);

        bindProfile();


    }

    private void bindProfile() {
        // Both keys fall back to an empty string, so a missing image URL or name still goes
        // through the same code path.
        String civProfileUrl = prefs.getString("USER_IMAGE", "");

        String username = prefs.getString("login_username", "");
        // The stored name is shown with a "?" appended: a name u is displayed as "u?", and an
        // empty name shows just "?".
        tvUserName.setText(String.format("%s?", username));
        ImageUtils.loadImage(civProfile, civProfileUrl);

        // Hands the write-post layout to the listener, which attaches its own behaviour to it.
        writePostListener.onWritePostViewBound(mWritePostLinearLayout);


    }


    private void initClickListener() {
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap on the row gives the same callback, with no position and no view.
        createPostListener.onCreatePostClick();
    }
}
