/*
 * Checks a set of runtime permissions and asks the user for those not yet granted, on Android 6.0
 * and above only. checkAndRequest fills pendingPermissions with the denied permissions via
 * collectMissing. For any denied permission whose rationale the system says to show, it also adds
 * that permission's text from getPermissionMessage to rationaleMessages. When rationale entries
 * exist, the request is made once, gated by a stored preference flag that is then cleared;
 * otherwise it is made on every call.
 */
package com.cydeno.zainhr.managers;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionHelper {

    /**
     * Passed with every request; the activity's onRequestPermissionsResult gets it back to tell
     * these results apart.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 223;
    private Activity activity;
    private PreferenceStore prefs;
    private Resources resources;
    private boolean rationaleEnabled = false;
    /**
     * Both lists are replaced by each checkAndRequest call on 6.0 and above, so they describe only
     * the latest call.
     */
    List<String> pendingPermissions;
    List<String> rationaleMessages;

    public PermissionHelper(Activity activity, PreferenceStore prefs) {
        this.activity = activity;
        this.prefs = prefs;
        this.resources = activity.getResources();
    }

    public boolean checkAndRequest(String... permissions) {
        ArrayList<String> permissionsList = toList(permissions);
        // Below 6.0 permissions are granted at install, so the method returns false without
        // touching the lists.
        if (isMarshmallowOrAbove()) {
            pendingPermissions = new ArrayList<>();
            rationaleMessages = new ArrayList<>();
            // The initial value is never read; each pass overwrites it.
            boolean shouldStop = true;
            for (int i = 0; i < permissionsList.size(); i++) {
                // False only for a denied permission whose rationale should be shown, which is
                // what collects a message.
                shouldStop = collectMissing(pendingPermissions, permissionsList.get(i));
                if (!shouldStop) {
                    rationaleMessages.add(getPermissionMessage(permissionsList.get(i)));
                }
            }
            if (pendingPermissions.size() > 0) {
                if (rationaleMessages.size() > 0) {
                    // One shared key gates every permission set, not only location. It defaults to
                    // true, so the first such call requests and every later one skips the dialog.
                    if (prefs != null && prefs.getBoolean("preference_key_can_show_gps_permissions", true)) {
                        requestMissing(pendingPermissions);
                        prefs.putBoolean("preference_key_can_show_gps_permissions", false);
                    }
                } else {
                    requestMissing(pendingPermissions);
                }
                // True whenever something was missing, even when the stored flag suppressed the
                // request.
                return true;
            }
        }
        // Also reached when every permission is already granted.
        return false;
    }

    public void setRationaleEnabled(boolean rationaleEnabled) {
        this.rationaleEnabled = rationaleEnabled;
    }

    private ArrayList<String> toList(String... permissions) {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, permissions);
        return list;
    }

    /**
     * The runtime permission calls below are marked TargetApi M and are reached only after this
     * check passes.
     */
    private boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean collectMissing(List<String>
                                           pending, String permission) {
        boolean shouldStop = false;
        if (this.activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            pending.add(permission);
            // Example: if CAMERA is denied and the system reports a rationale should be shown,
            // this yields false and the camera message is collected. If no rationale is reported,
            // it yields true and only the pending list grows.
            shouldStop = !activity.shouldShowRequestPermissionRationale(permission);
        } else {
            // Granted permissions count as stop, so they add neither a pending entry nor a
            // message.
            shouldStop = true;
        }
        return shouldStop;
    }

    /**
     * Unlisted permissions fall through the switch and return null, which is still added to
     * rationaleMessages and counts toward its size.
     */
    private String getPermissionMessage(String permission) {
        String message = null;
        switch (permission) {
            case Manifest.permission.READ_CALENDAR:
                message = resources.getString(R.string.permission_read_calendar);
                break;
            case Manifest.permission.WRITE_CALENDAR:
                message = resources.getString(R.string.permission_write_calender);
                break;
            case Manifest.permission.CAMERA:
                message = resources.getString(R.string.permission_camera);
                break;
            case Manifest.permission.READ_CONTACTS:
                message = resources.getString(R.string.permission_read_contacts);
                break;
            case Manifest.permission.WRITE_CONTACTS:
                message = resources.getString(R.string.permission_write_contacts);
                break;
            case Manifest.permission.GET_ACCOUNTS:
                message = resources.getString(R.string.permission_get_accounts);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                message = resources.getString(R.string.permission_fine_location);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                message = resources.getString(R.string.permission_coarse_location);
                break;
            case Manifest.permission.RECORD_AUDIO:
                message = resources.getString(R.string.permission_microphone);
                break;
            case Manifest.permission.CALL_PHONE:
                message = resources.getString(R.string.permission_call_phone);
                break;
            case Manifest.permission.READ_PHONE_STATE:
                message = resources.getString(R.string.permission_phone_state);
                break;
            case Manifest.permission.READ_CALL_LOG:
                message = resources.getString(R.string.permission_read_call_log);
                break;
            case Manifest.permission.WRITE_CALL_LOG:
                message = resources.getString(R.string.permission_write_call_log);
                break;
            case Manifest.permission.ADD_VOICEMAIL:
                message = resources.getString(R.string.permission_add_voice_mail);
                break;
            case Manifest.permission.USE_SIP:
                message = resources.getString(R.string.permission_use_sip);
                break;
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
                message = resources.getString(R.string.permission_outgoing_calls);
                break;
            case Manifest.permission.BODY_SENSORS:
                message = resources.getString(R.string.permission_sensors);
                break;
            case Manifest.permission.SEND_SMS:
                message = resources.getString(R.string.permission_send_sms);
                break;
            case Manifest.permission.RECEIVE_SMS:
                message = resources.getString(R.string.permission_receive_sms);
                break;
            case Manifest.permission.RECEIVE_WAP_PUSH:
                message = resources.getString(R.string.permission_wap_push);
                break;
            case Manifest.permission.RECEIVE_MMS:
                message = resources.getString(R.string.permission_receive_mms);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                message = resources.getString(R.string.permission_read_storage);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                message = resources.getString(R.string.permission_write_storage);
                break;
        }
        return message;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissing(List<String>
                                        pending) {
        // Sizing the array to the list lets toArray fill it directly; the result arrives
        // asynchronously in the activity.
        this.activity.requestPermissions(pending.toArray(new String[pending.size()]), PERMISSIONS_REQUEST_CODE);
    }
}
