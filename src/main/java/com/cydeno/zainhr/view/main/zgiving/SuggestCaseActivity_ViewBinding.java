/*
 * Connects SuggestCaseActivity's six bound view fields to the views with matching ids under a
 * source view, and clears them again on unbind. The ids and types here must stay in step with the
 * @BindView annotations on those fields.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class SuggestCaseActivity_ViewBinding implements Unbinder {
    private SuggestCaseActivity target;

    public SuggestCaseActivity_ViewBinding(SuggestCaseActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent or the view has another
        // type, and the quoted text names the field in that error.
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.llsuggestCase, "field 'baseLayout'", LinearLayout.class);
        target.trnsLayout = Utils.findRequiredViewAsType(source, R.id.trnsLayout, "field 'trnsLayout'", LinearLayout.class);
        target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
        target.evUserName = Utils.findRequiredViewAsType(source, R.id.evUserName, "field 'evUserName'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
        target.btnSuggestCase = Utils.findRequiredViewAsType(source, R.id.btnSuggestCase, "field 'btnSuggestCase'", Button.class);
    }

    @Override
    public void unbind() {
        SuggestCaseActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind fails with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseLayout = null;
        target.trnsLayout = null;
        target.rvUsers = null;
        target.evUserName = null;
        target.etDescription = null;
        target.btnSuggestCase = null;
    }
}
