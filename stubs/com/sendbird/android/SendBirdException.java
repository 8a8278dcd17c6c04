// Stand-in for the SendBird chat SDK (a hosted chat service, not served): an error that a handler receives.
package com.sendbird.android;

public class SendBirdException extends Exception {

    public SendBirdException(String message) {
        super(message);
    }
}
