package com.cydeno.zainhr.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cydeno.zainhr.managers.LocationFetcher;
import com.cydeno.zainhr.managers.PermissionHelper;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.view.main.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.RequestManager;
import com.sendbird.android.SendBird;
import com.zain.jo.ZConnect.R;

import me.toptas.fancyshowcase.f;

/**
 * Shared base for the app's fragments: it sets up managers on attach and routes UI helpers to the
 * host BaseActivity.
 */
public class BaseFragment extends android.support.v4.app.Fragment {
    /**
     * This flag is static, so it is shared by every fragment; openMainActivity sets it to true.
     */
    public static boolean navigatingToMain;
    private Handler handler;
    protected LocationFetcher dataManager;
    public Context context;
    protected ServerApi appManager;
    protected PreferenceStore prefs;
    protected PermissionHelper permissionHelper;
    protected RequestManager requestManager;
    protected View contentView;

    /**
     * context, appManager, prefs and permissionHelper stay null until this runs, so anything that
     * uses them must come later.
     */
    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
        appManager = ServerApi.getInstance(this.context);
        prefs = new PreferenceStore(this.context);
        permissionHelper = new PermissionHelper(o(), prefs);
    }

    /**
     * j() calls removeCallbacksAndMessages on this handler, so it relies on the handler being
     * created here.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        handler = new Handler();
    }

    public void onResumeData() { }
    protected void onStartData() { }
    protected void onStopData() { }
    protected void onPauseData() { }


    /**
     * Registration here must stay paired with the unregister in C(), which uses the same
     * permissionReceiver instance.
     */
    @Override
    public void A() {
        super.A();
        LocalBroadcastManager.a(context)
                .a(permissionReceiver, new IntentFilter("osPermissionsRequest"));
    }

    @Override
    public void C() {
        super.C();
        LocalBroadcastManager.a(context)
                .a(permissionReceiver);
    }

    /**
     * These helpers do nothing when o() is null and otherwise cast it to BaseActivity, so the host
     * must extend BaseActivity.
     */
    protected void showMessage(String message, boolean isGreen) {
        if (o() == null)return;
        ((BaseActivity)o()).showMessage(message, isGreen);
    }

    public void refreshActivityContent(){
        if (o() == null)return;
        ((BaseActivity)o()).refreshContent();
    }

    protected void showShortMessage(String message) {
        showMessageWithFlag(message, false);
    }

    protected void showMessageWithFlag(String message, boolean isGreen) {
        if (o() == null)return;
        ((BaseActivity)o()).showMessageWithFlag(message, isGreen);
    }

    protected void showDialog(String title, String content, String button) {
        if (o() == null)return;
        ((BaseActivity)o()).showDialog(title, content, button);
    }

    /**
     * Passes true for cancelable; the overload below lets callers choose.
     */
    public void showDialogWithActions(String title, String content,
                                      String button, String cancelButton,
                                      com.rey.material.c.a_2 callback) {
        if (o() == null)return;
        ((BaseActivity)o()).showDialogWithActions(title, content, button,
                cancelButton, null, callback, true);
    }

    public void showDialogWithActions(String title, String content,
                                      String button, String cancelButton, com.rey.material.c.a_2 callback, boolean cancelable) {
        if (o() == null)return;
        ((BaseActivity)o()).showDialogWithActions(title, content, button,
                cancelButton, null, callback, cancelable);
    }

    /**
     * The result counts as granted only if every entry is PERMISSION_GRANTED; an empty
     * grantResults array counts as granted.
     */
    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // request code of the app's OS permission requests
            case 223:
                boolean isGranted = true;
                for (int i : grantResults){
                    if(i != PackageManager.PERMISSION_GRANTED)
                        isGranted = false;
                }
                onPermissionResult(isGranted);
                break;
            default:
                super.a(requestCode, permissions, grantResults);
        }
    }

    protected void onPermissionResult(boolean granted) {}

    /**
     * Permission results can also arrive by local broadcast; they are forwarded only when both
     * extras are present.
     */
    private BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)return;
            if (intent.getAction().equals("osPermissionsRequest")) {
                if (intent.hasExtra("extra_os_permission") &&
                        intent.hasExtra("extra_os_permission_granted")) {
                    onPermissionResult(intent.getBooleanExtra("extra_os_permission_granted", false));
                }
            }
        }
    };

    /**
     * Must run after a(Context), since it uses context; returns whether a location provider is
     * enabled.
     */
    public boolean initManagers() {
        dataManager = new LocationFetcher(context);
        requestManager = RequestManager.getInstance(context);
        return dataManager.isLocationProviderEnabled();
    }

    public enum ActionsTransaction {
        ADD, REPLACE, REMOVE, HIDE,
        ATTACH, DETACH, SHOW
    }

    /**
     * Whatever the action, the transaction then receives tag and the same final call.
     */
    public void performTransaction(int viewId, Fragment fragment,
                                   ActionsTransaction transactionName, String tag) {
        FragmentTransaction ft = r().a();
        switch (transactionName){
            case ADD:
                ft.a(viewId, fragment);
                break;
            case REPLACE:
                ft.b(viewId, fragment);
                break;
            case REMOVE:
                ft.a(fragment);
                break;
            case HIDE:
                ft.b(fragment);
                break;
            case ATTACH:
                ft.e(fragment);
                break;
            case DETACH:
                ft.d(fragment);
                break;
            case SHOW:
                ft.c(fragment);
                break;
        }
        ft.a(tag);
        ft.c();
    }


    public Fragment getChildFragment(int containerId) {
        return r().a(R.id.chatsFrag_container_frameLayout_ID);
    }

    /**
     * The (String) cast is needed because ft.a also takes a Fragment, and a bare null would be
     * ambiguous.
     */
    protected void addFragment(Fragment fragment, int viewId, boolean addToBackStack) {
        FragmentTransaction ft = o().f().a();
        ft.b(viewId, fragment, null);
        if (addToBackStack) ft.a((String) null);
        ft.c();
    }


    /**
     * NEW_TASK with CLEAR_TASK drops every activity in the task, so MainActivity starts alone; the
     * static flag is set first.
     */
    public void openMainActivity() {
        navigatingToMain = true;
        Intent intent = new Intent(o(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        a(intent);
    }


    /**
     * Acts only for an Activity with a focused view; focus then moves to focusView, or is just
     * cleared when focusView is null.
     */
    public static void hideKeyboard(Context context, View focusView) {
        if(context instanceof Activity) {
            View currentFocus = ((Activity) context).getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null.
                if (imm != null) imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                if (focusView != null) focusView.requestFocus(); else currentFocus.clearFocus();
            }
        }
    }

    /**
     * Both overloads pass the same value that StartupTaskRunner.fetchToken reads and differ only
     * in handler type.
     */
    protected void connectChat(SendBird.h handler) {
        SendBird.a(FirebaseInstanceId.a().e(), handler);
    }

    protected void connectChat(SendBird.i handler) {
        SendBird.a(FirebaseInstanceId.a().e(), handler);
    }


    protected void setActivityTitle(String str){
        o().setTitle(str);
    }

    /**
     * Uses the view's on-screen rectangle at call time, so the view must already be laid out; the
     * showcase is returned even when it is not queued.
     */
    public f showShowcase(View view, String message) {
        Rect globalRect = new Rect();
        view.getGlobalVisibleRect(globalRect);
        f s = new f.a_2(o())
                .a(message)
                .a(globalRect.centerX(), globalRect.centerY(), globalRect.width(), globalRect.height())
                .a(Gravity.BOTTOM).b(30).b();
        showShowcase(s);
        return s;
    }

    /**
     * Only a MainActivity host queues the showcase; any other host ignores it.
     */
    public void showShowcase(f showcase) {
        if (o() instanceof MainActivity){
            ((MainActivity)o()).addShowcase(showcase);
        }
    }

    private class ShowcaseRunnable implements Runnable {
        private View view;
        private String message;

        public ShowcaseRunnable() {}

        @Override
        public void run() {
            if (view == null) return;
            Rect globalRect = new Rect();
            view.getGlobalVisibleRect(globalRect);
            f s = new f.a_2(o())
                    .a(message)
                    .a(globalRect.centerX(), globalRect.centerY(), globalRect.width(), globalRect.height())
                    .a(Gravity.BOTTOM).b(30).b();
            s.a();
        }
    }

    private ShowcaseRunnable showcaseRunnable = new ShowcaseRunnable();

    /**
     * Drops all pending posts and messages on handler so that none of them runs after this.
     */
    @Override
    public void j() {
        handler.removeCallbacksAndMessages(null);
        super.j();
    }
}
