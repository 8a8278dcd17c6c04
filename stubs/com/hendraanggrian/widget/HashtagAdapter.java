// Stand-in for SocialView (not served): lists hashtag suggestions with their counts.
package com.hendraanggrian.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hendraanggrian.socialview.Hashtag;

public class HashtagAdapter extends ArrayAdapter<Hashtag> {

    public HashtagAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Integer count = getItem(position).getCount();
        ((TextView) view.findViewById(android.R.id.text2)).setText(count != null ? String.valueOf(count) : "");
        return view;
    }
}
