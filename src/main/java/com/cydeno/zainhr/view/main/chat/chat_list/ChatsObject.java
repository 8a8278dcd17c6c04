/*
 * Holds one chat list entry as five strings: partner id, chat id, image URL, display name and last
 * message text. Setters return this so calls can be chained. Serializable lets the whole object
 * pass between screens as an Intent extra.
 */
package com.cydeno.zainhr.view.main.chat.chat_list;

import java.io.Serializable;

public class ChatsObject implements Serializable {
    /**
     * userId must be a decimal int, because ConversationActivity.setPartner passes it to
     * Integer.parseInt.
     */
    private String userId,chatId,userImage,userName,message;

    public String getUserId() {
        return userId;
    }

    public ChatsObject setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getChatId() {
        return chatId;
    }

    public ChatsObject setChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getUserImage() {
        return userImage;
    }

    public ChatsObject setUserImage(String userImage) {
        this.userImage = userImage;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ChatsObject setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ChatsObject setMessage(String message) {
        this.message = message;
        return this;
    }
}
