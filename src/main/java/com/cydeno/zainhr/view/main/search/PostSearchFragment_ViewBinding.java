/*
 * Binds a PostSearchFragment's post list, pull-to-refresh layout and empty-state text from its
 * inflated layout, and later releases them. The constructor looks up each view by id. unbind drops
 * all three references and may run only once per binding.
 */
package com.cydeno.zainhr.view.main.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class PostSearchFragment_ViewBinding implements Unbinder {
    private PostSearchFragment target;

    public PostSearchFragment_ViewBinding(PostSearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and puts
        // the quoted field name into the error message.
        target.rvPosts = Utils.findRequiredViewAsType(source, R.id.fragmentHomeWall_PostsList_recycleView, "field 'rvPosts'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentHomeWall_PostsList_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvNothingToShow = Utils.findRequiredViewAsType(source, R.id.fragmentHomeWall_NothingToShow_TextView, "field 'tvNothingToShow'", TextView.class);
    }

    @Override
    public void unbind() {
        PostSearchFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPosts = null;
        target.swipeRefreshLayout = null;
        target.tvNothingToShow = null;
    }
}
