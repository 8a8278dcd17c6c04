// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a notice from the channel's admin.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {

    private final String message;

    AdminMessage(String message) {
        super(null);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
