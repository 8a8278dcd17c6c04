/*
 * Binds one notification row. The background shows read state, the title and date are set when
 * present, and the avatar is loaded from its URL with Glide or falls back to a default drawable.
 * Clicks on the row layout pass the bound item and its adapter position to the shared
 * ItemClickListener.
 */
package com.cydeno.zainhr.view.notification;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.util.AppUtils;
import com.zain.jo.ZConnect.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView avatar;
    private TextView nameText, titleText, timeText;
    private ItemClickListener listener;
    private LinearLayout layout;
    private Context context;
    /**
     * Starts as an empty item so that a click before any bind still passes a non-null object; bind
     * replaces it.
     */
    private NotificationItem notification = new NotificationItem();


    public NotificationViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        layout = itemView.findViewById(R.id.linear_layout);
        nameText = itemView.findViewById(R.id.txt_name);
        avatar = itemView.findViewById(R.id.img_profile);
        titleText = itemView.findViewById(R.id.txt_title);
        timeText = itemView.findViewById(R.id.txt_time);
        layout.setOnClickListener(this);
        context = itemView.getContext();

    }


    public void bind(NotificationItem notification) {
        this.notification = notification;
        // When the type is missing, nothing is rebound, but the item is still stored for clicks.
        if(notification.notificationType == null || notification.notificationType.isEmpty()) return;
        // Unread rows get the gray_xlight tint and read rows plain white. isRead is unboxed here,
        // so it must be non-null.
        layout.setBackgroundColor(this.notification.isRead ? Color.WHITE : ContextCompat.getColor(avatar.getContext(), R.color.gray_xlight));
        NotificationType type = NotificationType.findByType(Integer.parseInt(notification.notificationType));
        if (this.notification.notificationTitle != null) {
            titleText.setText(this.notification.notificationTitle);
        }
        // A non-blank URL is loaded into the avatar and the name text is hidden; a blank URL shows
        // the default avatar drawable instead.
        if (!AppUtils.isBlank(notification.avatarUrl))
            if(NotificationType.getNotificationImage(type)==0) {
                Glide.with(avatar.getContext())
                        .load(notification.avatarUrl)
                        .into(avatar);
                nameText.setVisibility(View.GONE);
            }else {
                nameText.setVisibility(View.GONE);
                Glide.with(avatar.getContext())
                        .load(notification.avatarUrl)
                        .into(avatar);
            }
        else {
            avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }
        // The date is shown as the item's raw string, with no formatting.
        if (notification.notificationDate != null) {
            timeText.setText(notification.notificationDate);
        }
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns NO_POSITION (-1) if the row was removed before the click is
        // handled.
        listener.onItemClick(view, getAdapterPosition(), notification);
    }
}
