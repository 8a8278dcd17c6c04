// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a text message that a user sent.
package com.sendbird.android;

public class UserMessage extends BaseMessage {

    private final String message;

    UserMessage(User sender, String message) {
        super(sender);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
