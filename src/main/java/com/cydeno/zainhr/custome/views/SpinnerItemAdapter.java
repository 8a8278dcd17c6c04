package com.cydeno.zainhr.custome.views;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The names a spinner offers, each shown in the given row layout (a TextView).
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {

    public SpinnerItemAdapter(Context context, int layout, List<String> items) {
        super(context, layout, items);
        // The open drop-down uses the same row layout as the closed spinner.
        setDropDownViewResource(layout);
    }
}
