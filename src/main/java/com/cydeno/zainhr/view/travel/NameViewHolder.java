/*
 * Shows an EmployeeProfile's userName in one text and reports taps on that text, with the bound
 * profile, to the shared ItemClickListener.
 */
package com.cydeno.zainhr.view.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.zain.jo.ZConnect.R;

public class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Empty default so that a tap before bind still passes a non-null profile.
     */
    private EmployeeProfile user = new EmployeeProfile();
    private TextView nameText;

    private ItemClickListener listener;

    public NameViewHolder(View itemView,ItemClickListener listener) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.txt_name);
        nameText.setOnClickListener(this);

        this.listener = listener;
    }

    public void bind(EmployeeProfile user) {
        this.user = user;

        nameText.setText(this.user.userName);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can be NO_POSITION (-1) if the row's place is not yet known after a
        // data change.
        listener.onItemClick(view, getAdapterPosition(), user);
    }
}
