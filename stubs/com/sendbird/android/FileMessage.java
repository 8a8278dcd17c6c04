// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a file that a user sent, told by its MIME type.
package com.sendbird.android;

public class FileMessage extends BaseMessage {

    private final String type;

    FileMessage(User sender, String type) {
        super(sender);
        this.type = type;
    }

    /** The MIME type, e.g. image/jpeg. */
    public String getType() {
        return type;
    }
}
