/*
 * Sets a section header's text and visibility by inflating the day-title layout into the holder's
 * own view.
 */
package com.cydeno.zainhr.view.main.zdd_academy.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.zain.jo.ZConnect.R;

/**
 * The title over a day's posts; hidden when the section does not show it.
 */
public class DayHeaderViewHolder extends SectionedAdapter.HeaderViewHolder {
    private final TextView title;

    public DayHeaderViewHolder(View itemView) {
        super(itemView);
        // With attach set to true, inflate returns itemView itself, so the title is looked up
        // inside the holder's view; itemView must be a ViewGroup or this cast throws.
        title = LayoutInflater.from(itemView.getContext()).inflate(R.layout.zdd_day_header_content, (ViewGroup) itemView, true)
                .findViewById(R.id.zdd_day_title);
    }

    public void bind(String text, boolean showHeader) {
        title.setText(text);
        // GONE, not INVISIBLE, so a hidden title takes no space in the row.
        title.setVisibility(showHeader ? View.VISIBLE : View.GONE);
    }
}
