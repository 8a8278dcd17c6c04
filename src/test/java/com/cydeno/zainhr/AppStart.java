/*
 * Resolves the launcher activity from the manifest, then loops over at most four screens. Each
 * pass builds the activity from the intent the previous screen started, prints its texts,
 * optionally acts as the user, and polls for the next intent. Each wait polls 50 times at 100 ms,
 * so a screen gets about five seconds to move on. The server is stopped in finally, even when a
 * screen throws.
 */
package com.cydeno.zainhr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zain.jo.ZConnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import hrserver.HrServer;

/**
 * The start (README): the host's part. Starts the HR backend stand-in on this machine, points the app's "baseURL"
 * preference at it, boots the application from the manifest under Robolectric, opens the launcher activity and
 * prints each screen that shows, with its visible texts, as the app's routing moves on. Given -Duser and -Dpassword,
 * it goes on as that user would: past the tutorial, and logs in. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HrServer server = HrServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Started " + app.getClass().getName() + " with the HR server at " + server.baseUrl());
            // commit writes synchronously, so the URL is already stored when the first activity
            // reads it.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("baseURL", server.baseUrl()).commit();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Takes the first match; an empty result makes found.get(0) throw.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            intent.setClassName(app, found.get(0).activityInfo.name);
            // Stops after four screens, or as soon as a screen starts nothing within its wait.
            for (int screens = 0; intent != null && screens < 4; screens++) {
                // setup runs create, start, resume and visible, so the views exist before their
                // texts are read.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                print(activity);
                actAsTheUser(activity);
                intent = waitForNextScreen(activity);
            }
        } finally {
            server.stop();
        }
    }

    private static void actAsTheUser(Activity activity) {
        String user = System.getProperty("user");
        // Without -Duser the run only watches the app's routing.
        if (user == null) {
            return;
        }
        View start = activity.findViewById(R.id.tutorial_start_button);
        View login = activity.findViewById(R.id.loginActivity_Login_Button);
        // The tutorial button is checked first; a screen with neither button is left alone.
        if (start != null) {
            start.performClick();
        } else if (login != null) {
            ((TextView) activity.findViewById(R.id.loginActivity_UserName_EditText)).setText(user);
            ((TextView) activity.findViewById(R.id.loginActivity_Password_EditText))
                    .setText(System.getProperty("password", ""));
            System.out.println("  (logs in as " + user + ")");
            login.performClick();
        }
    }

    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            // Idling runs work posted to the main looper, such as RequestManager's replies; the
            // sleep gives its worker threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // Prints at most the first 30 texts, in view-tree order.
        for (String text : texts.subList(0, Math.min(texts.size(), 30))) {
            System.out.println("  " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views, including empty EditTexts and Buttons, add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
