/*
 * Base for the app's fragments. onAttach stores the context and builds the server, preference and
 * permission helpers, and initManagers adds the location and request helpers once the fragment is
 * attached. Permission outcomes reach the single onPermissionResult hook by two paths: the OS
 * callback for request code 223, and a local broadcast that is listened for only between onResume
 * and onPause. Messages, dialogs and the loading indicator are forwarded to the host BaseActivity,
 * and fragment swaps go through either the child fragment manager or the activity's manager. The
 * Handler lives from onCreate to onDestroyView.
 */
package com.cydeno.zainhr.base;

import android.Manifest;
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
import android.support.v4.content.ContextCompat;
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
import com.rey.material.app.SimpleDialog;
import com.sendbird.android.SendBird;
import com.zain.jo.ZConnect.R;

import me.toptas.fancyshowcase.FancyShowCaseView;

public class BaseFragment extends android.support.v4.app.Fragment {
    /**
     * Static, so one value is shared by every fragment instance; openMainActivity sets it to true,
     * and nothing in this class sets it back.
     */
    public static boolean navigatingToMain;
    /**
     * Created in onCreate and emptied in onDestroyView, so it is null before onCreate runs.
     */
    private Handler handler;
    /**
     * Stays null until initManagers() is called.
     */
    protected LocationFetcher locationFetcher;
    /**
     * Set in onAttach and null before it; the permission check, the broadcast registration and
     * initManagers all read it.
     */
    public Context context;
    protected ServerApi appManager;
    protected PreferenceStore prefs;
    protected PermissionHelper permissionHelper;
    /**
     * Stays null until initManagers() is called, like locationFetcher.
     */
    protected RequestManager requestManager;
    protected View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        appManager = ServerApi.getInstance(this.context);
        prefs = new PreferenceStore(this.context);
        // getActivity() already returns the host here because super.onAttach has run first.
        permissionHelper = new PermissionHelper(getActivity(), prefs);
    }

    /**
     * onDestroyView() calls removeCallbacksAndMessages on this handler, so it relies on the handler being
     * created here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    /**
     * Empty default hooks that subclasses may override; none of them has a body here.
     */
    public void onResumeData() { }
    protected void onStartData() { }
    protected void onStopData() { }
    protected void onPauseData() { }
    protected void onInitialize() { }


    /**
     * Registration here must stay paired with the unregister in onPause(), which uses the same
     * permissionReceiver instance.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The action string must match the one that permissionReceiver checks, or results
        // broadcast by the OS permission flow are dropped.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(permissionReceiver, new IntentFilter("osPermissionsRequest"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the receiver is unregistered while paused, a permission broadcast sent while the
        // fragment is not resumed never reaches onPermissionResult.
        LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(permissionReceiver);
    }

    /**
     * These helpers do nothing when getActivity() is null and otherwise cast it to BaseActivity, so the host
     * must extend BaseActivity.
     */
    protected void showMessage(String message, boolean isGreen) {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).showMessageWithFlag(message, isGreen);
    }

    public void refreshActivityContent(){
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).refreshContent();
    }

    /**
     * Always sends false as the flag, so the message uses the non-green style.
     */
    protected void showShortMessage(String message) {
        showMessageWithFlag(message, false);
    }

    protected void showMessageWithFlag(String message, boolean isGreen) {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).showMessageWithFlag(message, isGreen);
    }

    /**
     * Shows a single-button dialog: there is no cancel button and no callback, and it is
     * cancelable.
     */
    protected void showDialog(String title, String content, String button) {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).showDialogWithActions(title, content, button, null, null, null, true);
    }

    /**
     * Same as the overload below with cancelable fixed to true; both pass null in the fifth slot
     * of the activity call.
     */
    public void showDialogWithActions(String title, String content,
                                      String button, String cancelButton,
                                      com.rey.material.listener.ActionClickListener callback) {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).showDialogWithActions(title, content, button,
                cancelButton, null, callback, true);
    }

    public void showDialogWithActions(String title, String content,
                                      String button, String cancelButton, com.rey.material.listener.ActionClickListener callback, boolean cancelable) {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).showDialogWithActions(title, content, button,
                cancelButton, null, callback, cancelable);
    }

    // The host BaseActivity's loading indicator.

    public void showLoading(String message, boolean cancelable) {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).showLoading(message, cancelable);
    }

    public void hideLoading() {
        if (getActivity() == null)return;
        ((BaseActivity)getActivity()).hideLoading();
    }

    protected boolean isLocationPermissionGranted() {
        // Checks only fine location, so a grant of coarse location alone still returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result counts as granted only if every entry is PERMISSION_GRANTED; an empty
     * grantResults array counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 223 is handled here; any other request code is passed to the superclass
        // unchanged.
        switch (requestCode) {
            // request code of the app's OS permission requests
            case 223:
                // Example: grantResults {GRANTED, DENIED} starts as true because the length is 2,
                // then the loop sees DENIED and sets false.
                boolean isGranted = grantResults.length > 0;
                for (int i : grantResults){
                    if(i != PackageManager.PERMISSION_GRANTED)
                        isGranted = false;
                }
                onPermissionResult(isGranted);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Single hook for both the OS callback and the broadcast; subclasses override it to react to
     * the grant.
     */
    protected void onPermissionResult(boolean granted) {}

    /**
     * Field-held instance, so onResume and onPause register and unregister the same object.
     */
    private BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)return;
            if (intent.getAction().equals("osPermissionsRequest")) {
                // Both extras must be present; only the granted flag's value is read, and it
                // defaults to false.
                if (intent.hasExtra("extra_os_permission") &&
                        intent.hasExtra("extra_os_permission_granted")) {
                    onPermissionResult(intent.getBooleanExtra("extra_os_permission_granted", false));
                }
            }
        }
    };

    /**
     * Must run after onAttach(Context), since it uses context; returns whether a location provider is
     * enabled.
     */
    public boolean initManagers() {
        locationFetcher = new LocationFetcher(context);
        requestManager = RequestManager.getInstance(context);
        return locationFetcher.isLocationProviderEnabled();
    }

    public enum ActionsTransaction {
        ADD, REPLACE, REMOVE, HIDE,
        ATTACH, DETACH, SHOW
    }

    /**
     * Works on the child fragment manager, so viewId must be a container inside this fragment's
     * own view, and only ADD and REPLACE use it. Every action is pushed on the back stack under
     * tag, so Back undoes it. commit() schedules the transaction rather than running it at once,
     * and it throws if called after the host has saved its state.
     */
    public void performTransaction(int viewId, Fragment fragment,
                                   ActionsTransaction transactionName, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (transactionName){
            case ADD:
                ft.add(viewId, fragment);
                break;
            case REPLACE:
                ft.replace(viewId, fragment);
                break;
            case REMOVE:
                ft.remove(fragment);
                break;
            case HIDE:
                ft.hide(fragment);
                break;
            case ATTACH:
                ft.attach(fragment);
                break;
            case DETACH:
                ft.detach(fragment);
                break;
            case SHOW:
                ft.show(fragment);
                break;
        }
        ft.addToBackStack(tag);
        ft.commit();
    }


    public Fragment getChildFragment(int containerId) {
        // Returns null when no child fragment sits in that container.
        return getChildFragmentManager().findFragmentById(containerId);
    }

    /**
     * addToBackStack takes the back-stack entry's name; null leaves it unnamed.
     */
    protected void addFragment(Fragment fragment, int viewId, boolean addToBackStack) {
        // Uses the activity's fragment manager, not the child one, and replaces whatever is
        // already in viewId; the fragment must be attached, or getActivity() is null.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(viewId, fragment, null);
        if (addToBackStack) ft.addToBackStack(null);
        ft.commit();
    }


    public void openMainActivity() {
        navigatingToMain = true;
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity becomes its
        // root and Back cannot return to the screens before it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Does nothing unless context is an Activity with a focused view. The keyboard is then hidden
     * using that focused view's window token, and focus moves to focusView, or is cleared if
     * focusView is null.
     */
    public static void hideKeyboard(Context context, View focusView) {
        if(context instanceof Activity) {
            View currentFocus = ((Activity) context).getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                if (focusView != null) focusView.requestFocus(); else currentFocus.clearFocus();
            }
        }
    }

    /**
     * Both overloads register the current Firebase instance token for the current SendBird user;
     * they differ only in the callback type.
     */
    protected void connectChat(SendBird.RegisterPushTokenWithStatusHandler handler) {
        SendBird.registerPushTokenForCurrentUser(FirebaseInstanceId.getInstance().getToken(), handler);
    }

    protected void connectChat(SendBird.RegisterPushTokenHandler handler) {
        SendBird.registerPushTokenForCurrentUser(FirebaseInstanceId.getInstance().getToken(), handler);
    }


    protected void setActivityTitle(String str){
        // Requires an attached fragment, since getActivity() is not null-checked here.
        getActivity().setTitle(str);
    }

    public FancyShowCaseView showShowcase(View view, String message) {
        // The view's visible area in screen coordinates gives the centre and size of the
        // highlighted rounded rectangle (radius 30), with the title placed below it.
        Rect globalRect = new Rect();
        view.getGlobalVisibleRect(globalRect);
        FancyShowCaseView s = new FancyShowCaseView.Builder(getActivity())
                .title(message)
                .focusRectAtPosition(globalRect.centerX(), globalRect.centerY(), globalRect.width(), globalRect.height())
                .titleGravity(Gravity.BOTTOM).roundRectRadius(30).build();
        showShowcase(s);
        // Returns the built showcase even when the host is not MainActivity and nothing is queued.
        return s;
    }

    public void showShowcase(FancyShowCaseView showcase) {
        // Only a MainActivity host queues the showcase; with any other host it is silently not
        // shown.
        if (getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).addShowcase(showcase);
        }
    }

    /**
     * Builds the same showcase as showShowcase(View, String) but calls show() directly instead of
     * going through MainActivity; run() does nothing while view is null.
     */
    private class ShowcaseRunnable implements Runnable {
        private View view;
        private String message;

        public ShowcaseRunnable() {}

        @Override
        public void run() {
            if (view == null) return;
            Rect globalRect = new Rect();
            view.getGlobalVisibleRect(globalRect);
            FancyShowCaseView s = new FancyShowCaseView.Builder(getActivity())
                    .title(message)
                    .focusRectAtPosition(globalRect.centerX(), globalRect.centerY(), globalRect.width(), globalRect.height())
                    .titleGravity(Gravity.BOTTOM).roundRectRadius(30).build();
            s.show();
        }
    }

    private ShowcaseRunnable showcaseRunnable = new ShowcaseRunnable();

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, so nothing posted runs against
        // a destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
