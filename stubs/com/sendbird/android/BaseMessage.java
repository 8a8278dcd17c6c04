// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a message of a channel.
package com.sendbird.android;

import java.util.UUID;

public abstract class BaseMessage {

    private static long lastMessageId;

    private final String requestId = UUID.randomUUID().toString();
    private final User sender;
    private long messageId;
    private long createdAt;

    BaseMessage(User sender) {
        this.sender = sender;
    }

    /** Zero until the service has stored the message. */
    public long getMessageId() {
        return messageId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getRequestId() {
        return requestId;
    }

    public User getSender() {
        return sender;
    }

    void stored(long time) {
        messageId = ++lastMessageId;
        createdAt = time;
    }
}
