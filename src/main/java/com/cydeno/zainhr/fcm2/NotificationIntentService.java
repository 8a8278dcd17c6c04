/*
 * Receives Firebase push messages and turns their data payload into a badge count, an in-app
 * broadcast and system notifications. onMessageReceived first runs showNotification, catching and
 * printing anything it throws. Then, only when the payload has a "sendbird" entry, it extracts the
 * channel JSON and URL and posts a chat notification through showGroupChatNotification. General
 * notifications open MainActivity and get time-based ids. Chat notifications open
 * GroupChatActivity and share id 0, so each new chat message replaces the previous one.
 */
package com.cydeno.zainhr.fcm2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.myapp.base.preferences.PreferenceStore;
import com.sendbird.android.GroupChannel;
import com.zain.jo.ZConnect.R;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationIntentService extends FirebaseMessagingService {

    /**
     * Hold the parsed "sendbird" payload and its "channel" object. They are overwritten on each
     * chat message, and if parsing fails part way, channelData still holds the previous message's
     * channel.
     */
    private JSONObject sendbirdData;
    private JSONObject channelData;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i( "TAG", "notification received" );

        // The general path runs first, and its exceptions are swallowed, so the chat handling
        // below still runs. A missing or non-numeric "badge", or an absent "social_notification",
        // stops only this path.
        try {
            showNotification( remoteMessage );
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        // Stays null if any parse step below throws. The chat notification is then still posted,
        // with a null channel URL extra.
        String channelUrl = null;
        if ( remoteMessage.getData().containsKey( "sendbird" ) ) {
            try {
                sendbirdData = new JSONObject( remoteMessage.getData().get( "sendbird" ) );
                channelData = ( JSONObject ) sendbirdData.get( "channel" );
                channelUrl = ( String ) channelData.get( "channel_url" );
            } catch ( JSONException e ) {
                e.printStackTrace();
            }
            // Sits outside the try, so it runs even after a parse failure. The payload's "message"
            // entry becomes the notification text.
            showGroupChatNotification( this, remoteMessage.getData().get( "message" ), channelData, channelUrl );
        }

    }

    /**
     * The first statement parses "badge", so a missing or non-numeric value throws before anything
     * is shown. Once that parse succeeds, the launcher badge, the stored preference, a local
     * broadcast and the notification number all carry the same count.
     */
    private void showNotification( RemoteMessage remoteMessage ) {
        ShortcutBadger.applyCount( this, Integer.parseInt( remoteMessage.getData().get( "badge" ) ) );

        new PreferenceStore( this ).saveInt( Constants.badgeKey, Integer.parseInt( remoteMessage.getData().get( "badge" ) ) );
        // Sent through LocalBroadcastManager, so only receivers inside this app that registered
        // for this action get the count under Constants.badgeKey.
        Intent intent = new Intent( "unread_notification_broadcast" );
        intent.putExtra( Constants.badgeKey, Integer.parseInt( remoteMessage.getData().get( "badge" ) ) );
        LocalBroadcastManager.getInstance( this ).sendBroadcast( intent );

        // Only the exact string "false" takes the quiet path. For example, "true" or "0" falls
        // through to the full notification, and a missing key throws NullPointerException here.
        if ( remoteMessage.getData().get( "social_notification" ).equals( "false" ) ) {
            Notification notification;
            // Below Android O nothing is posted on this path. On O and newer, a notification
            // carrying only the badge number is posted under a time-based id.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                 notification = new NotificationCompat.Builder(this, "zainhr_id")
                        .setNumber( Integer.parseInt( remoteMessage.getData().get( "badge" ) ) )
                        .build();
                NotificationManager notificationManager = ( NotificationManager ) getSystemService( Context.NOTIFICATION_SERVICE );
                if ( notificationManager != null ) {
                    // Casting the millisecond clock to int keeps its low 32 bits, so the id can be
                    // negative. It only has to differ between posts.
                    notificationManager.notify( ( int ) System.currentTimeMillis(), notification );
                }
            }
            return;
        }
        // ACTION_MAIN with CATEGORY_LAUNCHER makes the tap look like a launcher start of
        // MainActivity. Every payload field below is copied as a String extra, which is null when
        // its key is absent.
        Intent notificationIntent = new Intent( this, MainActivity.class );
        notificationIntent.setAction( Intent.ACTION_MAIN );
        notificationIntent.addCategory( Intent.CATEGORY_LAUNCHER );
        notificationIntent.putExtra( Constants.notificationIdKey, remoteMessage.getData().get( "notification_id" ) );
        notificationIntent.putExtra( "is_read", remoteMessage.getData().get( "is_read" ) );
        notificationIntent.putExtra( Constants.notificationTypeKey, remoteMessage.getData().get( "notification_type" ) );
        notificationIntent.putExtra( Constants.numberOfCommentsKey, remoteMessage.getData().get( "number_of_comments" ) );
        notificationIntent.putExtra( Constants.numberOfLikesKey, remoteMessage.getData().get( "number_of_likes" ) );
        notificationIntent.putExtra( "post_id", remoteMessage.getData().get( "post_id" ) );
        notificationIntent.putExtra( Constants.userIdKey, remoteMessage.getData().get( "user_id" ) );
        notificationIntent.putExtra( Constants.userNameKey, remoteMessage.getData().get( "username" ) );
        notificationIntent.putExtra( Constants.avatarUrlKey, remoteMessage.getData().get( "avater_url" ) );
        notificationIntent.putExtra( Constants.sessionIdKey, remoteMessage.getData().get( "session_id" ) );
        notificationIntent.putExtra( "requestMasterId", remoteMessage.getData().get( "requestMasterId" ) );
        notificationIntent.putExtra( "requestTypeId", remoteMessage.getData().get( "requestTypeId" ) );
        notificationIntent.putExtra( Constants.tokenKey, remoteMessage.getData().get( "token" ) );

        // The notification id is also the request code, so each notification keeps its own
        // pending intent and extras.
        int notificationId = ( int ) System.currentTimeMillis();
        // With FLAG_UPDATE_CURRENT, extras are replaced only when a request code repeats. With
        // millisecond codes, that happens only for posts made in the same millisecond.
        PendingIntent pendingIntent = PendingIntent.getActivity( this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        NotificationManager mNotifyMgr;

        // Creating a channel with an existing id is allowed on O and newer, so this runs on every
        // message. The channel must exist before notify for the notification to show there.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            String CHANNEL_ID = "zainhr_id";
            String CHANNEL_NAME = "ZConnect";

            NotificationChannel notificationChannel = new NotificationChannel( CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH );

            NotificationManager manager = ( NotificationManager ) getSystemService( Context.NOTIFICATION_SERVICE );

            manager.createNotificationChannel( notificationChannel );
        }
        Notification mNotification;
        mNotification =
                new NotificationCompat.Builder( this, "zainhr_id" )
                .setSmallIcon( R.drawable.side_menu_zinc )
                .setSound( Settings.System.DEFAULT_NOTIFICATION_URI )
                .setOngoing( false )
                .setContentTitle( remoteMessage.getData().get( "title" ) )
                .setContentText( remoteMessage.getData().get( "body" ) )
                .setContentIntent( pendingIntent )
                .setNumber( Integer.parseInt( remoteMessage.getData().get( "badge" ) ) )
                .setChannelId( "zainhr_id" )
                .build();
        // FLAG_AUTO_CANCEL dismisses the notification once the user taps it.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Gets an instance of the NotificationManager service
        mNotifyMgr = ( NotificationManager ) getSystemService( Context.NOTIFICATION_SERVICE );
        if ( mNotifyMgr != null ) {
            // Posts under the same id that served as the pending intent's request code.
            mNotifyMgr.notify( notificationId, mNotification );
        }
    }

    /**
     * Posts a chat notification from a SendBird channel JSON object. A JSONException while reading
     * "custom_type" or "name" is printed and leaves the values null. The custom type is mapped
     * through Constants.ChatTypes.getChatRequestType and passed with the channel URL to
     * GroupChatActivity. A null channel is not caught, because only JSONException is handled.
     */
    public void showGroupChatNotification( Context context, String message, JSONObject channel, String channelUrl ) {
        String groupNam = null;
        String groupChatTypes = null;

        try {
            groupChatTypes = channel.getString( "custom_type" );
            groupNam = channel.getString( "name" );
        } catch ( JSONException e ) {
            e.printStackTrace();
        }

        Intent resultIntent = new Intent( context, GroupChatActivity.class );
        resultIntent.putExtra( "GROUP_CHANNEL_URL", channelUrl );
        resultIntent.putExtra( "EXTRA_CHAT_TYPES", Constants.ChatTypes.getChatRequestType( groupChatTypes ) );

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing GroupChatActivity in the task forward by
        // clearing the activities above it, instead of stacking a new copy.
        resultIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        // Request code 0 is this notification's id: each chat message replaces the last, and its
        // pending intent with it.
        PendingIntent resultPendingIntent = PendingIntent.getActivity( context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT );

        // Set notification sound.
        Uri alarmSound = RingtoneManager.getDefaultUri( RingtoneManager.TYPE_NOTIFICATION );

        // Creates the same "zainhr_id" channel as showNotification, so chat notifications appear
        // even if no general message came first. The builder's priority 2 (PRIORITY_MAX) and
        // defaults -1 (DEFAULT_ALL) take effect only below O, where channel importance does not
        // apply.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            ( ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE ) ).createNotificationChannel( new NotificationChannel( "zainhr_id", "ZConnect", NotificationManager.IMPORTANCE_HIGH ) );
        }

        // Create notification builder.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( context, "zainhr_id" )
                .setSmallIcon( R.drawable.ic_push_notification ) // drawable icon
                .setContentTitle( context.getResources().getString( R.string.app_name ) )
                .setAutoCancel( true )
                .setSound( alarmSound ) // Sound
                .setPriority( 2 )
                .setDefaults( -1 )
                .setContentIntent( resultPendingIntent ); // 알림이 선택됬을 때 실행할 pendingIntent 입

        // Show notification after creating notification builder.
        notificationBuilder.setContentText( message );
        ( ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE ) ).notify( 0, notificationBuilder.build() );
    }

    /**
     * Builds the same notification as the JSON variant but reads the custom type from a
     * GroupChannel object. It uses the same notification id 0 and request code 0, so the two
     * variants replace each other's notification and pending intent.
     */
    public void showGroupChatNotification( Context context, String message, GroupChannel groupChannel, String channelUrl ) {
        String groupChatTypes = groupChannel.getCustomType();

        groupChannel.getName();

        Intent resultIntent = new Intent( context, GroupChatActivity.class );
        resultIntent.putExtra( "GROUP_CHANNEL_URL", channelUrl );
        resultIntent.putExtra( "EXTRA_CHAT_TYPES", Constants.ChatTypes.getChatRequestType( groupChatTypes ) );

        resultIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        PendingIntent resultPendingIntent = PendingIntent.getActivity( context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT );

        // Set notification sound.
        Uri alarmSound = RingtoneManager.getDefaultUri( RingtoneManager.TYPE_NOTIFICATION );

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            ( ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE ) ).createNotificationChannel( new NotificationChannel( "zainhr_id", "ZConnect", NotificationManager.IMPORTANCE_HIGH ) );
        }

        // Create notification builder.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( context, "zainhr_id" )
                .setSmallIcon( R.drawable.ic_push_notification ) // drawable icon
                .setContentTitle( context.getResources().getString( R.string.app_name ) )
                .setAutoCancel( true )
                .setSound( alarmSound ) // Sound
                .setPriority( 2 )
                .setDefaults( -1 )
                .setContentIntent( resultPendingIntent ); // 알림이 선택됬을 때 실행할 pendingIntent 입

        // Show notification after creating notification builder.
        notificationBuilder.setContentText( message );
        ( ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE ) ).notify( 0, notificationBuilder.build() );
    }
}
