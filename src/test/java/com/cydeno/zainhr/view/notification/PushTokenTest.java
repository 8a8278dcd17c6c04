/*
 * Drives the app through Robolectric to check that the push token gets registered. A remembered
 * login followed by a fresh start must leave the current Firebase token on the test server under
 * this device's id. A start with no session must register nothing. A token refresh must add the
 * new token to the chat user's push tokens. startApp builds the splash screen, then drains the
 * service starts it recorded and runs only the UpdateFCMToken ones by hand. The server's device
 * table and the chat user's token set are read by reflection, so the assertions rely on the
 * private fields devices and pushTokens.
 */
package com.cydeno.zainhr.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.fcm2.MyFireBaseInstanceIdService;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.cydeno.zainhr.view.startup.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

/** The push token and the device stay registered, with the HR server at each start and with the chat on refresh. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Rule
    public AppHost host = new AppHost();

    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private Map<String, String> serverDevices() throws ReflectiveOperationException {
        // Reads the server's private devices map, keyed by device id with the registered token as
        // value, as the first test's lookup shows. The cast is unchecked because reflection hands
        // back an Object.
        java.lang.reflect.Field devices = host.server.getClass().getDeclaredField("devices");
        devices.setAccessible(true);
        return (Map<String, String>) devices.get(host.server);
    }

    /** Starts the app from the launcher and runs the services that the splash screen starts, as the system would. */
    private void startApp() throws Exception {
        // a device has its id from the first boot
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60");
        // setup takes the splash through create, start and resume. Any service it asks for is only
        // recorded by Robolectric and is not run.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Each getNextStartedService call takes one intent off the queue, so the loop ends once
        // every recorded start is consumed; starts for other services are dropped unrun.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // An implicit intent has no component, which yields null here instead of a
            // NullPointerException, and so it never matches.
            if (UpdateFCMToken.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
                // Flags 0 and start id 1 match a first start of the service.
                Robolectric.buildService(UpdateFCMToken.class, started).create().startCommand(0, 1);
            }
        }
        // Settled before returning, so callers can read the server's table at once.
        AppHost.settle();
    }

    @Test
    public void eachStartOfARememberedSessionSendsTheTokenForThisDevice() throws Exception {
        // Remember-me is ticked below, so the session outlives the login screen and the later
        // splash start treats it as remembered.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText("rami");
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText("rami123");
        ((CheckBox) login.findViewById(R.id.loginActivity_RememberMe_checkBox)).setChecked(true);
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        // A started activity shows the login went through before the app is restarted.
        assertNotNull(AppHost.nextStarted(login));

        startApp();
        String device = DeviceTokenStore.getDeviceId(app);
        assertNotNull(device);
        // The server must hold exactly the token Firebase reports now, stored under this device's
        // id.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), serverDevices().get(device));
        assertTrue(host.prefs.getBoolean("SHOW_ZGIVING", false));
    }

    @Test
    public void nothingIsSentWithoutASession() throws Exception {
        startApp();
        // No login happened first, so the start must leave the device table empty.
        assertTrue(serverDevices().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefreshedTokenIsRegisteredForTheChatUser() throws Exception {
        // Connecting as chat user 1002 gives SendBird a current user for the refresh to register
        // against.
        SendBird.connect("1002", (user, e) -> { });
        AppHost.settle();
        // The test expects deleting the instance id to yield a new token and to queue an
        // INSTANCE_ID_EVENT start; both are checked below.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        String token = FirebaseInstanceId.getInstance().getToken();
        Intent refresh = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // If several refresh events were queued, the last one is kept.
            if ("com.google.firebase.INSTANCE_ID_EVENT".equals(started.getAction())) refresh = started;
        }
        assertNotNull(refresh);
        // The refresh service is run by hand with that intent, as the system would deliver it.
        Robolectric.buildService(MyFireBaseInstanceIdService.class, refresh).create().startCommand(0, 1);
        AppHost.settle();
        User user = SendBird.getCurrentUser();
        // pushTokens is private, so the set is read by reflection and must contain the token
        // fetched after the delete.
        java.lang.reflect.Field tokens = User.class.getDeclaredField("pushTokens");
        tokens.setAccessible(true);
        assertTrue(((Set<String>) tokens.get(user)).contains(token));
    }
}
