// Stand-in for ChatMessageView (not served): gives the icon of a message's status.
package com.github.bassaer.chatmessageview.util;

import android.graphics.drawable.Drawable;

public interface IMessageStatusIconFormatter {

    Drawable getStatusIcon(int status, boolean isRightMessage);
}
