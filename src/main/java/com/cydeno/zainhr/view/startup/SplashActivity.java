/*
 * Shows a splash screen and, after two seconds, decides which screen the app opens on. onCreate
 * first handles extras: a "logout" extra wipes prefs and stored data, and a "type" extra goes to
 * PushIntentHandler. It then runs StartupTaskRunner, starts the timer thread and starts the
 * UpdateFCMToken service. The thread sends a logged-in user to MainActivity when remember-me is
 * set and otherwise clears the session and opens login. Users who are not logged in see the
 * tutorial until it has been shown, then the login screen.
 */
package com.cydeno.zainhr.view.startup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.push.PushIntentHandler;
import com.cydeno.zainhr.push.StartupTaskRunner;
import com.cydeno.zainhr.managers.LogoutManager;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.notification.UpdateFCMToken;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zain.jo.ZConnect.R;

import java.io.IOException;

public class SplashActivity extends BaseActivity {
    Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // handle intent extras ...
        handleIntentExtras();

        runStartupTasks();

        startSplashTimer();

        startService(new Intent(this, UpdateFCMToken.class));
    }

    private void handleIntentExtras() {
        if (getIntent().getExtras() != null) {
            // logout takes precedence: when both extras are present only the data wipe runs and
            // the push is not handled.
            if (getIntent().hasExtra("logout")) {
                Log.d("MyFirebaseMsgService", " delete all data");
                prefs.clear();
                LogoutManager logoutManager = new LogoutManager(context);
                logoutManager.clearData();
            } else if (getIntent().getExtras().containsKey("type")) {
                PushIntentHandler.initPush(this, getIntent().getExtras());
            }
        }
    }

    private void runStartupTasks() {
        new StartupTaskRunner(this).run();
    }

    /*
     * check if remember me key is true then should login .. if not show the login .. if true he was logged in befor ..
     * then start the main activity ..
     */
    private void startSplashTimer() {
        splashThread = new Thread() {
            Intent intent = null;
            @Override
            public void run() {
                try {

                    // The wait runs on this background thread, so the two seconds do not block the
                    // UI thread.
                    sleep(2 * 1000);

                    // When UpdateFCMToken.forceUpdate is set, the thread ends without starting any
                    // screen and this activity stays open.
                    if (UpdateFCMToken.forceUpdate)
                        return;

                    if (prefs.getBoolean("isLoggedIn", false)) {
                        String token = FirebaseInstanceId.getInstance().getToken();
                        // Only whether a token exists is logged, not its value.
                        Log.wtf("MyFirebaseMsgService", "Refreshed token: " + (token != null ? "present" : "missing"));
                        loadSession();
                        // Without remember-me, a stored login lasts only until the app starts
                        // again: the data is cleared and the user goes to login. The main screen
                        // gets the extras of a push that the system gave to the launcher.
                        if (prefs.getBoolean("isRememberMe", false)) {
                            intent = new Intent(context, MainActivity.class).putExtras(getIntent());
                        } else {
                            clearUserData();
                            prefs.putBoolean("isLoggedIn", false);
                            intent = new Intent(context, LoginActivity.class);
                            serverApi.reset();
                            // The tutorial flag is saved across prefs.clear() so the tutorial is
                            // not shown again; for example, true before the clear is written back
                            // as true.
                            boolean isTutorialShown = prefs.getBoolean("isTutorialShownIn", true);
                            prefs.clear();
                            prefs.putBoolean("isTutorialShownIn", isTutorialShown);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // deleteInstanceId blocks on I/O and throws IOException,
                                        // so it runs on its own thread; a failure is printed and
                                        // ignored.
                                        FirebaseInstanceId.getInstance().deleteInstanceId();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } else if (!prefs.getBoolean("isTutorialShownIn", false)) {
                        intent = new Intent(context, TutorialActivity.class);
                    } else {
                        intent = new Intent(context, LoginActivity.class);
                    }

                    // Any exception during the wait or the routing is caught and printed below,
                    // and then no screen is started.
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        splashThread.start();
    }

}
