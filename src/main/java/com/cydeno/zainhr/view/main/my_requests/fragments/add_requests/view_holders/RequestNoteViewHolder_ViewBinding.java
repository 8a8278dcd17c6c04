/*
 * Assigns the note holder's five annotated fields from the source view and clears them on unbind.
 * containerLayout is not touched here, because the holder fills it itself through findContainer.
 * Once unbind has run, target is null, so a second unbind throws IllegalStateException.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class RequestNoteViewHolder_ViewBinding implements Unbinder {
    private RequestNoteViewHolder target;

    public RequestNoteViewHolder_ViewBinding(RequestNoteViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in that message.
        target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle, "field 'tvNoteTitle'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
        target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
        // These two are plain Views, so no type check is made.
        target.upperView = Utils.findRequiredView(source, R.id.upperView, "field 'upperView'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    }

    @Override
    public void unbind() {
        RequestNoteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoteTitle = null;
        target.etNote = null;
        target.txtNote = null;
        target.upperView = null;
        target.bottomView = null;
    }
}
