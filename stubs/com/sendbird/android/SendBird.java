// Stand-in for the SendBird chat SDK (a hosted chat service, not served): the client's entry point and an
// in-process service that keeps the users, channels and handlers and answers on the main thread.
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class SendBird {

    public enum ConnectionState { OPEN, CONNECTING, CLOSED }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface RegisterPushTokenHandler {
        void onRegistered(SendBirdException e);
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onChannelChanged(BaseChannel channel) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }
    }

    private static String applicationId;
    private static Context applicationContext;
    private static Handler mainHandler;
    private static ConnectionState connectionState = ConnectionState.CLOSED;
    private static User currentUser;
    private static String clientUserId; // whom this client connects as: the handlers it adds are that user's

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    static final Map<String, String> channelHandlerUserIds = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();

    public static boolean init(String appId, Context context) {
        applicationId = appId;
        applicationContext = context.getApplicationContext();
        return true;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    /** Signs the user in under its id; a user seen for the first time is made with the id as nickname. */
    public static void connect(final String userId, final ConnectHandler handler) {
        connectionState = ConnectionState.CONNECTING;
        clientUserId = userId;
        post(new Runnable() {
            @Override
            public void run() {
                if (applicationId == null || userId == null || userId.isEmpty()) {
                    connectionState = ConnectionState.CLOSED;
                    handler.onConnected(null, new SendBirdException(applicationId == null
                            ? "SendBird.init has not been called" : "A user id is required"));
                    return;
                }
                currentUser = user(userId);
                connectionState = ConnectionState.OPEN;
                handler.onConnected(currentUser, null);
            }
        });
    }

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        connectionHandlers.put(identifier, handler);
    }

    public static void removeConnectionHandler(String identifier) {
        connectionHandlers.remove(identifier);
    }

    /** The handler is kept with the user this client connects as, so that it hears of the other members' messages. */
    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        channelHandlers.put(identifier, handler);
        channelHandlerUserIds.put(identifier, clientUserId);
    }

    public static void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
        channelHandlerUserIds.remove(identifier);
    }

    /** The token is kept on the current user; before a user is connected the registration is pending. */
    public static void registerPushTokenForCurrentUser(final String token, final RegisterPushTokenWithStatusHandler handler) {
        post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    handler.onRegistered(PushTokenRegistrationStatus.ERROR, new SendBirdException("The push token is null"));
                } else if (currentUser == null) {
                    handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
                } else {
                    currentUser.pushTokens.add(token);
                    handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null);
                }
            }
        });
    }

    public static void registerPushTokenForCurrentUser(String token, final RegisterPushTokenHandler handler) {
        registerPushTokenForCurrentUser(token, new RegisterPushTokenWithStatusHandler() {
            @Override
            public void onRegistered(PushTokenRegistrationStatus status, SendBirdException e) {
                handler.onRegistered(e != null || status == PushTokenRegistrationStatus.SUCCESS
                        ? e : new SendBirdException("No user is connected"));
            }
        });
    }

    static User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId, userId, "");
            users.put(userId, user);
        }
        return user;
    }

    static SendBirdException notConnected() {
        return currentUser == null || connectionState != ConnectionState.OPEN
                ? new SendBirdException("Connection must be made first") : null;
    }

    /** Handlers are called back on the main thread, after the call that asked returns. */
    static void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
