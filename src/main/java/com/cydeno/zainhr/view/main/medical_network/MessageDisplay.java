package com.cydeno.zainhr.view.main.medical_network;

/**
 * Lets a host show a message by resource id; forced asks it to show even when it otherwise might
 * not.
 */
public interface MessageDisplay {
    void showMessage(int messageId, boolean forced);
}
