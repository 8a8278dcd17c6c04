/*
 * Assigns the holder's name field from the source view, failing with an exception if the id is
 * missing or is not an EditText.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ToWhomViewHolder_ViewBinding implements Unbinder {
    private ToWhomViewHolder target;

    public ToWhomViewHolder_ViewBinding(ToWhomViewHolder target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    }

    @Override
    public void unbind() {
        ToWhomViewHolder target = this.target;
        // The target is nulled on the first unbind, so calling unbind again throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
    }
}
