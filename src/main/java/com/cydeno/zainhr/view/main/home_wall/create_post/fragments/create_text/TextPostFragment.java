/*
 * Provides the title-and-description form for a text post, filled in from the post when editing.
 * newInstance stores the post and handling type as arguments, and onCreate reads them back.
 * onCreateView builds the header view holder and, in EDIT_POST mode, fills it from the post.
 * getValues then returns the form data to the host.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_text;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.view_holds.CreatePostHeaderViewHolder;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

import java.util.HashMap;

public class TextPostFragment extends BaseFragment {

    private CreatePostHeaderViewHolder headerViewHolder;
    private Callback listener;
    private PostObject post;
    private CreatePostsActivity.PostsHandlingTypes postsHandlingType;

    public static TextPostFragment newInstance(PostObject post, CreatePostsActivity.PostsHandlingTypes postsHandlingType) {
        TextPostFragment fragment = new TextPostFragment();
        Bundle b = new Bundle();
        b.putSerializable("POST OBJECT", post);
        b.putSerializable(Constants.postHandlingTypesKey, postsHandlingType);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Empty interface; a host activity that implements it is held in listener between onAttach and
     * onDetach.
     */
    public interface Callback {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            postsHandlingType = (CreatePostsActivity.PostsHandlingTypes)args.getSerializable(Constants.postHandlingTypesKey);
            post = (PostObject)args.getSerializable("POST OBJECT");
        }

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Reads the current header inputs; valid only after onCreateView has run.
     */
    public HashMap<String, String> getValues() {
        return headerViewHolder.getFormData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_create_text_post, container, false);
        ButterKnife.bind(this, v);
        headerViewHolder = new CreatePostHeaderViewHolder(v);

        populateIfEditing();
        return v;
    }

    private void populateIfEditing() {
        // Needs a non-null handling type from the arguments; in EDIT_POST mode the post must also
        // be non-null, because fillFields reads it.
        if (postsHandlingType.equals(CreatePostsActivity.PostsHandlingTypes.EDIT_POST)) {
            fillFields();
        }
    }

    private void fillFields() {
        headerViewHolder.setTitle(AppUtils.sanitizeText(post.getTitle()));
        headerViewHolder.setDescriptions(AppUtils.sanitizeText(post.getDescription()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            listener = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the fragment keeps no reference to an activity it has left.
        listener = null;
    }


}
