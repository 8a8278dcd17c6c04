/*
 * Wraps the title and description fields inside an already inflated view, binding them with
 * ButterKnife in the constructor. Each change to either field's text is passed in full to the
 * FormListener when one is set, so the listener always holds the latest text. The getters, setters
 * and getFormData read or write the fields directly, so they depend on the constructor's binding
 * having run.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.view_holds;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.FormListener;
import com.zain.jo.ZConnect.R;

import java.util.HashMap;

public class CreatePostHeaderViewHolder {

    @BindView(R.id.etCreatePostTitle)
    EditText etCreatePostTitle;

    @BindView(R.id.etCreatePostDescriptions)
    EditText etCreatePostDescriptions;

    FormListener listener;

    public CreatePostHeaderViewHolder(View view){
        // Must run before the watchers are attached, because it fills both EditText fields; a
        // missing or mistyped view id makes binding fail right here.
        ButterKnife.bind(this,view);

        etCreatePostDescriptions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener set, edits stay only in the field; otherwise the listener gets
                // the whole current text, not just the changed part.
                if (listener != null){
                    listener.setDescriptions(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCreatePostTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same null guard as the description watcher, so typing works before a listener is
                // set.
                if (listener != null){
                    listener.setTitle(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public String getTitle(){
        return etCreatePostTitle.getText().toString();
    }

    public String getDescriptions(){
        return etCreatePostDescriptions.getText().toString();
    }

    public void setTitle(String title){
        // The null check lets a caller skip setting the text when the field is not bound.
        if (etCreatePostTitle != null) {
            etCreatePostTitle.setText(title);
        }
    }

    public void setDescriptions(String descriptions){
        if (etCreatePostDescriptions != null) {
            etCreatePostDescriptions.setText(descriptions);
        }
    }

    /**
     * Builds a new map on each call, keyed "title" and "Create Description"; readers must use
     * those exact keys.
     */
    public HashMap<String,String> getFormData(){
        HashMap<String,String> map = new HashMap<>();

        map.put("title",getTitle());
        map.put("Create Description", getDescriptions());

        return map;
    }
}
