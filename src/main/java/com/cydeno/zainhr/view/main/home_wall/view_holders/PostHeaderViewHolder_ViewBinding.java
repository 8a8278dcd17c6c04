/*
 * Connects PostHeaderViewHolder's annotated fields to views in the row and routes their taps to
 * its handler methods. The constructor looks up each id under source, casts it to the field's type
 * and stores it on the holder. The three tappable views also get a DebouncingOnClickListener and
 * are kept in fields of their own so unbind can detach them. unbind reverses all of this and can
 * run only once per binding.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PostHeaderViewHolder_ViewBinding implements Unbinder {
    private PostHeaderViewHolder target;

    private View userPicView;

    private View optionsView;

    private View userNameView;

    public PostHeaderViewHolder_ViewBinding(final PostHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id; the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.recyclePostHeader_UserPic_ImageView, "field 'imgUserPic' and method 'userImageClicked'");
        target.imgUserPic = Utils.castView(view, R.id.recyclePostHeader_UserPic_ImageView, "field 'imgUserPic'", SimpleDraweeView.class);
        userPicView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous
        // one is still being handled, then calls the holder method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userImageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.recyclePostHeader_Options_ImageView, "field 'imgOptions' and method 'optionsClick'");
        target.imgOptions = Utils.castView(view, R.id.recyclePostHeader_Options_ImageView, "field 'imgOptions'", ImageView.class);
        optionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.optionsClick();
            }
        });
        // Views with no click handler are resolved straight from source through Utils.findRequiredViewAsType.
        target.imgPinned = Utils.findRequiredViewAsType(source, R.id.recyclePostHeader_Pinned_ImageView, "field 'imgPinned'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.recyclePostHeader_UserName_TextView, "field 'tvUserName' and method 'userNameClicked'");
        target.tvUserName = Utils.castView(view, R.id.recyclePostHeader_UserName_TextView, "field 'tvUserName'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userNameClicked();
            }
        });
        target.tvPostCategory = Utils.findRequiredViewAsType(source, R.id.recyclePostBottom_PostCategory_TextView, "field 'tvPostCategory'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.recyclePostHeader_JobRole_TextView, "field 'tvRole'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.recyclePostHeader_Date_TextView, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        PostHeaderViewHolder target = this.target;
        // target is copied and then nulled before the fields are cleared, so a second call finds
        // null and throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserPic = null;
        target.imgOptions = null;
        target.imgPinned = null;
        target.tvUserName = null;
        target.tvPostCategory = null;
        target.tvRole = null;
        target.tvDate = null;

        // Removing the listeners drops the anonymous classes that hold the holder, so the views no
        // longer reference it.
        userPicView.setOnClickListener(null);
        userPicView = null;
        optionsView.setOnClickListener(null);
        optionsView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
    }
}
