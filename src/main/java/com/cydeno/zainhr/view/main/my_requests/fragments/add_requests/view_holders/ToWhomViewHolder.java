/*
 * Binds a single name field from an inflated view and returns its current text, which is an empty
 * string when nothing has been typed.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zain.jo.ZConnect.R;

public class ToWhomViewHolder {

    @BindView(R.id.etName)
    EditText etName;


    public ToWhomViewHolder(View view) {

        ButterKnife.bind(this,view);
    }

    public String getName() {
        return etName.getText().toString();
    }
}
