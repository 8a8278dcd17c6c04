/*
 * Connects CreateLinkFragment's annotated fields to views found in the inflated root and routes
 * taps on the close icon to ivCloseClick. The constructor does the lookups, which fail if a view
 * is missing or has the wrong type. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_link;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class CreateLinkFragment_ViewBinding implements Unbinder {

    private CreateLinkFragment target;

    public CreateLinkFragment_ViewBinding(final CreateLinkFragment target, View source) {
        this.target = target;
        target.vgDropPreview = Utils.findRequiredViewAsType(source, R.id.drop_preview, "field 'vgDropPreview'", ViewGroup.class);
        target.etLinkn = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLinkn'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener ignores a tap that comes too soon after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p) {
                target.ivCloseClick(p);
            }
        });
    }

    @Override public void unbind() {
        CreateLinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.vgDropPreview = null;
        target.etLinkn = null;
        target.ivClose = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View closeView;
}
