/*
 * Supplies the chat view with an icon and a label for each message status code: 0 sending, 1 sent,
 * 2 seen, 3 error. The constructor loads all four icons and strings once from the Context and
 * tints every icon with the same color resource. The two getters only pick among these prepared
 * values.
 */
package com.cydeno.zainhr.view.main.chat.conversation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.github.bassaer.chatmessageview.util.IMessageStatusIconFormatter;
import com.github.bassaer.chatmessageview.util.IMessageStatusTextFormatter;
import com.zain.jo.ZConnect.R;

public class MessageStatusProvider implements IMessageStatusIconFormatter, IMessageStatusTextFormatter {
    private Drawable sendingIcon;
    private Drawable sentIcon;
    private Drawable seenIcon;
    private Drawable errorIcon;
    private String sendingText;
    private String sentText;
    private String seenText;
    private String errorText;

    public MessageStatusProvider(Context context){
        // Wrapping with DrawableCompat lets the tint set below apply on older platform versions as
        // well.
        sendingIcon = DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable
                (context, R.drawable.ic_mail_outline));
        sentIcon = DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable
                (context, R.drawable.ic_done));
        seenIcon = DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable
                (context, R.drawable.ic_done_all));
        errorIcon = DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable
                (context, R.drawable.ic_report));
        // One ColorStateList holds a single color for every state, so an icon looks the same in
        // any view state.
        ColorStateList color = ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor
                (context, R.color.blueGray500));
        DrawableCompat.setTintList(errorIcon, color);
        DrawableCompat.setTintList(sendingIcon, color);
        DrawableCompat.setTintList(sentIcon, color);
        DrawableCompat.setTintList(seenIcon, color);
        sendingText = context.getString(R.string.sending);
        sentText = context.getString(R.string.sent);
        seenText = context.getString(R.string.seen);
        errorText = context.getString(R.string.error);
    }

    @Override
    public Drawable getStatusIcon(int status, boolean isRight) {
        // Only right-side messages get an icon; left-side messages and codes outside 0 to 3 get
        // null.
        if (!isRight){
            return null;
        }
        switch (status){
            case 0:
                return sendingIcon;
            case 1:
                return sentIcon;
            case 2:
                return seenIcon;
            case 3:
                return errorIcon;
        }
        return null;
    }

    @Override
    public String getStatusText(int status, boolean isRight) {
        switch (status){
            case 0:
                return sendingText;
            case 1:
                return sentText;
            case 2:
                return seenText;
            case 3:
                return errorText;
        }
        return "";
    }
}
