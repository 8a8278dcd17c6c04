/*
 * Connects the two @BindView fields of CreatePostsActivity to their views by id and clears them on
 * unbind. findRequiredViewAsType fails when a view is missing or of the wrong type, and a second
 * unbind throws IllegalStateException.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CreatePostsActivity_ViewBinding implements Unbinder {
    private CreatePostsActivity target;

    public CreatePostsActivity_ViewBinding(CreatePostsActivity target, View source) {
        this.target = target;

        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.CreatePostActivity_bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.CreatePostActivity_FragmentsHolder_FrameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CreatePostsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject any later unbind.
        this.target = null;

        target.bottomNavigationView = null;
        target.frameLayout = null;
    }
}
