package com.cydeno.zainhr.view.main.chat.connection;

import com.myapp.base.preferences.PreferenceStore;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

public class ChatConnector {
    public interface ConnectionCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * The callback may fire more than once: once from the handler's onReconnectSucceeded() event and again from the
     * state check below.
     */
    public static void connect(final String userId, final PreferenceStore preferences, final ConnectionCallback callback) {
        SendBird.addConnectionHandler(userId, new SendBird.ConnectionHandler() {

            @Override
            public void onReconnectStarted() {
            }

            @Override
            public void onReconnectSucceeded() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onReconnectFailed() {
            }
        });

        // The state is read right after the handler is registered, so an already open connection
        // reports true at once.
        if(SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else if(SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
            // If the device is not connected to SendBird server and SendBird is not trying to reconnect automatically.
            SendBird.connect(preferences.getString("uid", ""), new SendBird.ConnectHandler() {
                @Override
                public void onConnected(User user, SendBirdException e) {
                    if (callback != null) {
                        callback.onResult(e == null);
                    }
                }
            });
        }
    }

    /**
     * The same userId given to connect must be used here.
     */
    public static void disconnect(String userId) {
        SendBird.removeConnectionHandler(userId);
    }
}
