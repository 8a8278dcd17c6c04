// Stand-in for SocialView (not served): lists mention suggestions with their display names.
package com.hendraanggrian.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hendraanggrian.socialview.Mention;

public class MentionAdapter extends ArrayAdapter<Mention> {

    public MentionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    /**
     * Shows no avatar for a mention, unlike SocialView's adapter, which shows each mention's
     * avatar beside its name.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        String displayname = getItem(position).getDisplayname();
        ((TextView) view.findViewById(android.R.id.text2)).setText(displayname != null ? displayname : "");
        return view;
    }
}
