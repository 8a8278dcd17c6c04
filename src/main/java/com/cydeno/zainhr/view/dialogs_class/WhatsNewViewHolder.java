/*
 * Holds the title and description views of one "what's new" row and fills them from a WhatsNewObj.
 */
package com.cydeno.zainhr.view.dialogs_class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.objects.WhatsNewObj;
import com.zain.jo.ZConnect.R;

public class WhatsNewViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView descView;

    WhatsNewViewHolder(View itemView, Context context) {
        super(itemView);
        // Looked up once per holder and reused each time RecyclerView rebinds it.
        titleView = (TextView) itemView.findViewById(R.id.tvTitle);
        descView = (TextView) itemView.findViewById(R.id.tvDesc);

    }

    public void bind(WhatsNewObj wn) {
        // A null entry or null field skips setText, leaving whatever text the view already shows.
        if (wn != null) {
            if (wn.title != null) {
                titleView.setText(wn.title);
            }
            if (wn.description != null) {
                descView.setText(wn.description);
            }
        }
    }
}
