package com.cydeno.zainhr.listeners;

/**
 * A ticket offer was reserved.
 */
public interface EventListener {
    /**
     * The offer comes as its row position and its id, with a message.
     */
    void onReserve(int position, String id, String message);
}
