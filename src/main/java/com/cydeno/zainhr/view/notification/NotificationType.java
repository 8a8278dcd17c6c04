package com.cydeno.zainhr.view.notification;

import com.zain.jo.ZConnect.R;

/**
 * The kinds of notification, by the numeric notification_type the server sends.
 */
public enum NotificationType {
    /**
     * The numbers are the server's notification_type values; findByType matches on them.
     */
    LIKES(1), COMMENTS(2), COMMENT_LIKE(3), REQUEST(4), RECEIVE_REQUEST(5), EVENTS(6), ADMIN_EVENT(7), BOARD(8);

    private final int type;

    NotificationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for an unknown type.
     */
    public static NotificationType findByType(int type) {
        for (NotificationType value : values()) {
            if (value.type == type) return value;
        }
        // Callers must handle null; getNotificationImage treats it as having no icon.
        return null;
    }

    /**
     * The icon of a notification that a colleague did not cause; 0 for likes and comments,
     * which show the colleague's avatar.
     */
    public static int getNotificationImage(NotificationType type) {
        // An unknown type (null) gets 0 as well.
        if (type == null || type == LIKES || type == COMMENTS || type == COMMENT_LIKE) return 0;
        return R.drawable.ic_push_notification;
    }
}
