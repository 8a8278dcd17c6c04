/*
 * Binds EventDetailsActivity's RecyclerView field from the given root view, failing when that id
 * is absent, and clears the field again on unbind.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.zain.jo.ZConnect.R;

public class EventDetailsActivity_ViewBinding implements Unbinder {
    private EventDetailsActivity target;

    public EventDetailsActivity_ViewBinding(EventDetailsActivity target, View source) {
        this.target = target;

        target.rvEventDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvEventDetails, "field 'rvEventDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventDetailsActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEventDetails = null;
    }
}
