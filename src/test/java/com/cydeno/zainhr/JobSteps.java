package com.cydeno.zainhr;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.zain.jo.ZConnect.R;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps that several job tests share: log in through the app, find a screen, ask the server as another user would. */
public final class JobSteps {

    private JobSteps() {
    }

    /**
     * Signs in through the real login screen, then builds the main activity from the intent that
     * AppHost.nextStarted gives for the login screen. Pending work is settled before the activity
     * is returned.
     */
    public static MainActivity logIn(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText(user);
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText(password);
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        Intent main = AppHost.nextStarted(login);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppHost.settle();
        return activity;
    }

    /** The first fragment of the type that the activity shows, at any depth. */
    public static <T> T fragment(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    /**
     * Searches depth first: a fragment is checked, then its children, then its next sibling. So a
     * deep match in an earlier fragment wins over a later sibling.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // The search goes into a fragment's children only while that fragment is added.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        // Null when no fragment at any depth matches.
        return null;
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        // A hidden view, whether INVISIBLE or GONE, is skipped along with its whole subtree.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled CharSequence text matches as well as plain
        // text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        // The view must sit inside a RecyclerView. Otherwise the climb runs out of parents and
        // fails.
        return view;
    }

    /** A call to the HR server as the given employee, outside the app (another user's phone), with an optional body. */
    public static String call(AppHost host, String user, String password, String method, String path, String... body) throws Exception {
        // Signs in with the credentials as query parameters, so they must need no URL encoding.
        // The token is taken from the JSON text by pattern.
        Matcher token = Pattern.compile("\"access_token\":\"([^\"]+)")
                .matcher(send(host, "PUT", "userLogin?ntUsername=" + user + "&ntPassword=" + password, null));
        // If the reply holds no access_token, group(1) throws IllegalStateException and the test
        // fails there.
        token.find();
        return send(host, method, path, token.group(1), body);
    }

    private static String send(AppHost host, String method, String path, String token, String... body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The login call passes a null token, so it sends no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body.length > 0) {
            c.setDoOutput(true);
            // a multipart body names its boundary on its first line
            if (body[0].startsWith("--")) {
                // The boundary runs from after "--" to the first '\r'. For example, "--b1\r\n..."
                // gives "b1". A multipart body with no '\r' throws here.
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + body[0].substring(2, body[0].indexOf('\r')));
            }
            // Only the first body string is sent; any further ones are ignored.
            c.getOutputStream().write(body[0].getBytes(StandardCharsets.UTF_8));
        }
        // Status 400 and above is read from the error stream, so callers get the error body as
        // text instead of an exception.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
