package com.cydeno.zainhr.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.RequestManager;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.listener.ActionClickListener;
import com.rey.material.dialog.ProgressDialogBuilder;
import com.rey.material.widget.SnackBar;

/**
 * Shared base of the app's activities: the server API, preferences and request manager, the
 * toolbar set-up, and the messages, dialogs and loading indicator that screens and their fragments
 * show.
 */
public class BaseActivity extends AppCompatActivity {

    public Context context;
    protected ServerApi serverApi;
    protected PreferenceStore prefs;
    protected RequestManager requestManager;
    /** The signed-in user, as loadSession read it from the preferences. */
    protected UserLocalObject currentUser;

    private Toolbar toolbar;
    private ProgressDialogBuilder loadingDialog;

    /** Keys that the login stores for the signed-in user (AppUtils.saveUser and LoginActivity). */
    private static final String[] USER_DATA_KEYS = {"uid", Constants.GROUP_ID, "login_username", "USER_IMAGE",
            "COVER_IMAGE", "USER_BIO", "MANAGER_ID", "USER_POSITION", "userTokeField", Constants.USER_JSON,
            Constants.userTokenKey, Constants.refreshTokenKey};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so subclasses and fragments that read context after super.onCreate get this
        // activity.
        context = this;
        prefs = new PreferenceStore(this);
        // The shared API and request manager get the application context, not the activity, so
        // whatever they keep does not hold this screen.
        serverApi = ServerApi.getInstance(getApplicationContext());
        requestManager = RequestManager.getInstance(getApplicationContext());
    }

    // ---- session ----

    public void loadSession() {
        currentUser = AppUtils.loadUser(this, prefs);
    }

    /**
     * Clears the user in memory and each key in USER_DATA_KEYS; other preferences stay. A new key
     * that the login stores has to be added to USER_DATA_KEYS too, or it outlives the logout.
     */
    public void clearUserData() {
        currentUser = null;
        for (String key : USER_DATA_KEYS) {
            prefs.putString(key, null);
        }
    }

    /**
     * An empty string when the package info can't be read.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A request form was sent: the app goes back to its main screen, which lists the request. */
    public void onRequestSent() {
        BaseFragment.navigatingToMain = true;
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, this form included, so back
        // does not return to the sent request.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** A hosted fragment has finished its request: the loading indicator goes. */
    public void refreshContent() {
        hideLoading();
    }

    // ---- layout and toolbar ----

    /** Lays the screen out in the direction of the app's language. */
    public void setupLayout() {
        // Taken from the resources' configuration, so a right-to-left locale lays the window out
        // right to left.
        getWindow().getDecorView().setLayoutDirection(getResources().getConfiguration().getLayoutDirection());
    }

    /**
     * Null until setupToolbar has run.
     */
    public View getActionView() {
        return toolbar;
    }

    /**
     * Makes the toolbar the action bar: the title goes into the titleId text view when one is given,
     * else on the bar; showBack shows the up button, with backIcon when it is not null.
     */
    public void setupToolbar(int toolbarId, int titleId, String title, boolean showBack, Drawable backIcon) {
        toolbar = (Toolbar) findViewById(toolbarId);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // A titleId of 0 means no title view of its own. With one, the bar's title is hidden so
        // the title does not show twice.
        if (titleId != 0) {
            actionBar.setDisplayShowTitleEnabled(false);
            ((TextView) findViewById(titleId)).setText(title);
        } else {
            // A null title hides the bar's title altogether.
            actionBar.setDisplayShowTitleEnabled(title != null);
            actionBar.setTitle(title);
        }
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        if (backIcon != null) actionBar.setHomeAsUpIndicator(backIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- messages ----

    /** A short message at the bottom of the screen; green tells of a success. */
    public void showMessageWithFlag(String message, boolean isGreen) {
        // Shown for 3000 ms; green for a success, dark grey otherwise.
        SnackBar.make(this)
                .text(message)
                .backgroundColor(isGreen ? Color.parseColor("#FF4CAF50") : Color.parseColor("#FF323232"))
                .duration(3000L)
                .show(this);
    }

    // ---- dialogs ----

    /**
     * Shows a dialog with up to three buttons (a null text leaves a button out). The buttons' clicks
     * go to the listener; with none, a button just closes the dialog.
     */
    public void showDialogWithActions(String title, String content, String button, String cancelButton,
                                      String neutralButton, final ActionClickListener listener, boolean cancelable) {
        // With no listener, an empty ActionClickListener takes the clicks, so the builder never
        // calls through null.
        final ActionClickListener actions = listener != null ? listener : new ActionClickListener();
        SimpleDialog.Builder builder = new SimpleDialog.Builder() {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                actions.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                actions.onNegativeActionClicked(fragment);
            }

            @Override
            public void onNeutralActionClicked(DialogFragment fragment) {
                actions.onNeutralActionClicked(fragment);
            }
        };
        builder.message(content);
        builder.title(title)
                .positiveAction(button)
                .negativeAction(cancelButton)
                .neutralAction(neutralButton);
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.setCancelable(cancelable);
        fragment.show(getSupportFragmentManager(), null);
    }

    // ---- loading indicator ----

    public void showLoading(String message, boolean cancelable) {
        // Any shown indicator goes first, so repeated calls leave one dialog, and none that
        // hideLoading could no longer reach.
        hideLoading();
        loadingDialog = new ProgressDialogBuilder(this)
                .setMessage(message)
                .setCancelable(cancelable);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no indicator is shown; clearing the field makes a second call do
        // nothing as well.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
