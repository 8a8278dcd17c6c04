/*
 * Feeds the notification service intents shaped like messaging events. It then checks the tray,
 * the badge count kept in preferences, and where a tapped notification leads. Notifications are
 * first created on the server by request calls from one account, read back with notifications, and
 * turned into push extras with push. omarsNotification also signs the manager in through the login
 * screen, so a tapped push opens a signed-in session. Each service run is create followed by
 * startCommand(0, 1), and tray lists every notification posted through the shadowed notification
 * manager.
 */
package com.cydeno.zainhr.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.EditText;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.fcm2.NotificationIntentService;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.BankCommitmentPreviewActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** A push from the server shows in the tray; tapping it opens the main screen, then the screen it is about. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Rule
    public AppHost host = new AppHost();

    /** Rami asks for a salary letter on the server, which notifies his manager Omar; Omar is signed in on this device. */
    private JsonObject omarsNotification() throws Exception {
        // Creating a request of type 3 produces a server notification for the requester's manager,
        // which is the account signed in below.
        JobSteps.call(host, "rami", "rami123", "PUT", "api/post/AddRequest?typeId=3");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText("omar");
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText("omar123");
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        // Login counts as done once the login screen has started its next activity.
        assertNotNull(AppHost.nextStarted(login));
        // Index 0 is the newest notification, which here is the one just created.
        return notifications("omar").get(0).getAsJsonObject();
    }

    /** An employee's notifications on the server, newest first. */
    private JsonArray notifications(String user) throws Exception {
        // The response is a JSON object whose "Notification" array holds the entries.
        return new JsonParser().parse(JobSteps.call(host, user, user + "123", "GET", "api/notification/getNotificationList?page=0")).getAsJsonObject()
                .getAsJsonArray("Notification");
    }

    /** The push the messaging service delivers for a stored notification. */
    private static Intent push(JsonObject note, boolean social) {
        // Every extra is a string, including the read flag, badge and social flag; the body
        // carries the sender's username and the social flag decides whether a tappable
        // notification is built.
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("notification_id", note.get("notificationId").getAsString())
                .putExtra("notification_type", note.get("notificationType").getAsString())
                .putExtra("is_read", "false")
                .putExtra("requestMasterId", note.get("requestMasterId").getAsString())
                .putExtra("requestTypeId", note.get("requestTypeId").getAsString())
                .putExtra("title", note.get("notificationTitle").getAsString())
                .putExtra("body", note.get("username").getAsString())
                .putExtra("badge", "1")
                .putExtra("social_notification", String.valueOf(social));
    }

    private static List<Notification> tray() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void tappingARequestPushOpensItsPreviewAndMarksItRead() throws Exception {
        JsonObject note = omarsNotification();
        // startCommand(0, 1) passes no flags and start id 1, running the service once for this
        // push.
        Robolectric.buildService(NotificationIntentService.class, push(note, true)).create().startCommand(0, 1);
        assertEquals(1, tray().size());
        Notification shown = tray().get(0);
        assertEquals("Rami Saleh sent you a request", shadowOf(shown).getContentTitle().toString());
        // The AND is zero only when FLAG_ONGOING_EVENT is clear, meaning the notification can be
        // swiped away.
        assertEquals("it can be swiped away", 0, shown.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(1, host.prefs.getInt("badge", 0));
        // A second request's push: each notification keeps opening its own request.
        JobSteps.call(host, "rami", "rami123", "PUT", "api/post/AddRequest?typeId=3");
        // The second request's notification is now newest at index 0, which pushes the first one
        // to index 1.
        Robolectric.buildService(NotificationIntentService.class, push(notifications("omar").get(0).getAsJsonObject(), true)).create().startCommand(0, 1);
        assertEquals(2, tray().size());

        // The intent saved inside the first notification's PendingIntent is used, to show it still
        // points at its own request after the second push.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        // Advances the main looper clock by 500 ms so delayed work posted during setup runs before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = AppHost.nextStarted(main);
        assertEquals(BankCommitmentPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(note.get("requestMasterId").getAsString(), next.getStringExtra("requestMasterId"));

        Robolectric.buildActivity(BankCommitmentPreviewActivity.class, next).setup();
        AppHost.settle();
        // Index 1 is the first request's notification, since the second request's notification is
        // now newest.
        assertTrue(notifications("omar").get(1).getAsJsonObject().get("isRead").getAsBoolean());
    }

    @Test
    public void aNonSocialPushOnlyCountsTheBadge() throws Exception {
        // With the social flag false the badge still rises to 1, but no notification in the tray
        // has a content intent; an empty tray also passes.
        Robolectric.buildService(NotificationIntentService.class, push(omarsNotification(), false)).create().startCommand(0, 1);
        assertEquals(1, host.prefs.getInt("badge", 0));
        for (Notification shown : tray()) assertNull(shown.contentIntent);
    }

    @Test
    public void aPushWhileAnotherTabShowsMarksTheWallsBell() throws Exception {
        MainActivity main = JobSteps.logIn("lina", "lina123");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(R.id.bottom_tab_my_board);
        AppHost.settle();
        DrawerLayout drawer = main.findViewById(R.id.mainActivity_DrawerLayout);
        // Opens and closes the drawer without animation before the push arrives, then settles.
        drawer.openDrawer(Gravity.START, false);
        drawer.closeDrawer(Gravity.START, false);
        AppHost.settle();

        // Omar asks for diesel; the server notifies his manager Lina, and her phone gets the push.
        JobSteps.call(host, "omar", "omar123", "PUT", "api/post/AddRequest?typeId=12");
        // The push is built from the newest notification of the manager account signed in on this
        // device.
        Robolectric.buildService(NotificationIntentService.class, push(notifications("lina").get(0).getAsJsonObject(), true)).create().startCommand(0, 1);
        AppHost.settle();

        // The push arrived while another tab showed, and switching back to home must still show
        // it.
        tabs.setSelectedItemId(R.id.bottom_tab_home);
        AppHost.settle();
        // The bell's icon resource, read from the drawable's shadow, must be the unread variant.
        assertEquals(R.drawable.notifcation_unread, shadowOf(shadowOf(main).getOptionsMenu().findItem(R.id.menu_notification).getIcon()).getCreatedFromResId());
    }

    @Test
    public void aChatPushOpensItsChannel() throws Exception {
        // A chat push carries only a message and a JSON extra describing a group channel, without
        // the notification fields that push builds.
        Intent chat = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "Rami: lunch at one?")
                .putExtra("sendbird", "{\"channel\": {\"channel_url\": \"group_team\", \"custom_type\": \"group\", \"name\": \"Team\"}}");
        Robolectric.buildService(NotificationIntentService.class, chat).create().startCommand(0, 1);
        assertEquals(1, tray().size());
        // Chat notifications are posted on the "zainhr_id" channel.
        assertEquals("zainhr_id", tray().get(0).getChannelId());
        Intent tapped = shadowOf(tray().get(0).contentIntent).getSavedIntent();
        assertEquals(GroupChatActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("group_team", tapped.getStringExtra("GROUP_CHANNEL_URL"));
        // The chat type extra must equal the GROUPS constant, read back as a serializable extra.
        assertEquals(Constants.ChatTypes.GROUPS, tapped.getSerializableExtra("EXTRA_CHAT_TYPES"));
    }
}
