/*
 * Shows one birthday row in a RecyclerView. bind copies the post author's avatar, name and
 * position into the row. A tap on the greeting button goes to the ItemClickListener2 given at
 * construction, with the row's current adapter position.
 */
package com.cydeno.zainhr.view.main.calendar_screen.birthday_event;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class EventBirthDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.civEventCreatorImage)
    SimpleDraweeView civEventCreatorImage;
    @BindView(R.id.tvBirthDayName)
    TextView tvBirthDayName;
    @BindView(R.id.tvBirthDayPosition)
    TextView tvBirthDayPosition;
    @BindView(R.id.btnSayHappyBirthDay)
    Button btnSayHappyBirthDay;
    private ItemClickListener2 listener;

    public EventBirthDayViewHolder(View itemView, ItemClickListener2 listener) {
        super(itemView);
        this.listener = listener;
        // Binding must come before the next line, because btnSayHappyBirthDay is null until
        // ButterKnife.bind fills the annotated fields, and setting its listener would throw.
        ButterKnife.bind(this, itemView);
        btnSayHappyBirthDay.setOnClickListener(this);
    }

    public void bind(PostObject post) {
        // All three lines read post.getUser().getUserLocal() without checks, so the post must
        // carry both a user and its local profile.
        civEventCreatorImage.setImageURI(Uri.parse(post.getUser().getUserLocal().getAvatarUrl()));
        tvBirthDayName.setText(post.getUser().getUserLocal().getUserName());
        tvBirthDayPosition.setText(post.getUser().getUserLocal().getUserPosition());

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSayHappyBirthDay) {
            // getAdapterPosition() is the adapter position at the moment of the click, not the position at bind
            // time.
            listener.onChildClick(view, getAdapterPosition());
        }
    }
}
