// Stand-in for ChatMessageView (not served): a message of the chat view, or a date line between days.
package com.github.bassaer.chatmessageview.models;

import android.graphics.Bitmap;

import com.github.bassaer.chatmessageview.util.IMessageStatusIconFormatter;
import com.github.bassaer.chatmessageview.util.IMessageStatusTextFormatter;

import java.util.Calendar;

public class Message {

    public enum Type { TEXT, PICTURE }

    /** Ways of showing the status, to be added up: as an icon, as words. */
    public static final int STATUS_ICON = 1;
    public static final int STATUS_TEXT = 2;

    public interface OnBubbleClickListener {
        void onClick(Message message);
    }

    public interface OnBubbleLongClickListener {
        void onLongClick(Message message);
    }

    public interface OnIconClickListener {
        void onIconClick(Message message);
    }

    public interface OnIconLongClickListener {
        void onIconLongClick(Message message);
    }

    private User user;
    private String messageText = "";
    private boolean rightMessage;
    private boolean iconHidden;
    private Bitmap picture;
    private Type type = Type.TEXT;
    private Calendar sendTime = Calendar.getInstance();
    private boolean dateCell;
    private IMessageStatusIconFormatter statusIconFormatter;
    private IMessageStatusTextFormatter statusTextFormatter;
    private int messageStatusType;
    private int status;

    public User getUser() {
        return user;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public boolean isRightMessage() {
        return rightMessage;
    }

    public void setRightMessage(boolean rightMessage) {
        this.rightMessage = rightMessage;
    }

    public boolean isIconHidden() {
        return iconHidden;
    }

    public Bitmap getPicture() {
        return picture;
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
    }

    public Type getType() {
        return type;
    }

    public Calendar getSendTime() {
        return sendTime;
    }

    /** A line that the view puts between the messages of two days. */
    public boolean isDateCell() {
        return dateCell;
    }

    public IMessageStatusIconFormatter getStatusIconFormatter() {
        return statusIconFormatter;
    }

    public void setStatusIconFormatter(IMessageStatusIconFormatter formatter) {
        statusIconFormatter = formatter;
    }

    public IMessageStatusTextFormatter getStatusTextFormatter() {
        return statusTextFormatter;
    }

    public int getMessageStatusType() {
        return messageStatusType;
    }

    public void setMessageStatusType(int messageStatusType) {
        this.messageStatusType = messageStatusType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The line that the chat view puts before the first message of a day. */
    public static Message dateCell(Calendar day) {
        Message message = new Message();
        message.dateCell = true;
        message.sendTime = day;
        return message;
    }

    public static class Builder {

        private final Message message = new Message();

        public Builder setUser(User user) {
            message.user = user;
            return this;
        }

        public Builder setRightMessage(boolean right) {
            message.rightMessage = right;
            return this;
        }

        public Builder setMessageText(String text) {
            message.messageText = text;
            return this;
        }

        public Builder hideIcon(boolean hide) {
            message.iconHidden = hide;
            return this;
        }

        public Builder setPicture(Bitmap picture) {
            message.picture = picture;
            return this;
        }

        public Builder setType(Type type) {
            message.type = type;
            return this;
        }

        public Builder setSendTime(Calendar sendTime) {
            message.sendTime = sendTime;
            return this;
        }

        public Builder setStatusIconFormatter(IMessageStatusIconFormatter formatter) {
            message.statusIconFormatter = formatter;
            return this;
        }

        public Builder setStatusTextFormatter(IMessageStatusTextFormatter formatter) {
            message.statusTextFormatter = formatter;
            return this;
        }

        /** STATUS_ICON, STATUS_TEXT, or both added up. */
        public Builder setMessageStatusType(int statusType) {
            message.messageStatusType = statusType;
            return this;
        }

        public Builder setStatus(int status) {
            message.status = status;
            return this;
        }

        public Message build() {
            return message;
        }
    }
}
