/*
 * Binds three notification switches to stored booleans, sends each change the user makes to the
 * server, and opens the password screen in its settings mode. KEYS, the switch array and the id
 * array in onCreateView share the indices 0 to 2 (chat, request, social), and the server answer is
 * read back in the same order.
 */
package com.cydeno.zainhr.view.main.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.view.main.settings.model.NotificationSettings;
import com.cydeno.zainhr.view.startup.ForgotPasswordActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

/**
 * Settings: turn the chat, request and community notifications on or off, and request a new NT
 * password (which logs out).
 */
public class SettingsFragment extends BaseFragment {
    private static final String[] KEYS = {"chatNotification", "requestNotification", "socialNotification"};
    /**
     * Indexed like KEYS; the array is kept so that a failed update can flip its switch back.
     */
    private final SwitchCompat[] switches = new SwitchCompat[3];

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        int[] ids = {R.id.settings_chat_notifications, R.id.settings_request_notifications, R.id.settings_social_notifications};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            switches[i] = view.findViewById(ids[i]);
            // A switch with no stored preference shows as on.
            switches[i].setChecked(prefs.getBoolean(KEYS[i], true));
            switches[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // Only changes made while the switch is pressed are sent; the rollback in
                    // onFailure calls setChecked without a press, so it does not send again.
                    if (button.isPressed()) update(index, checked);
                }
            });
        }
        view.findViewById(R.id.settings_request_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
                intent.putExtra(ForgotPasswordActivity.typeExtraKey, ForgotPasswordActivity.ForgotPasswordTypes.SETTINGS);
                startActivity(intent);
            }
        });
        return view;
    }

    private void update(final int index, final boolean checked) {
        // Only the changed field carries a value, and the other two go as empty strings: turning
        // request notifications off sends "", "false", "".
        String[] values = {"", "", ""};
        values[index] = String.valueOf(checked);
        appManager.updateNotificationSettings(values[0], values[1], values[2], new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                NotificationSettings settings = (NotificationSettings) response.getData();
                Boolean[] saved = {settings.chatNotification, settings.requestNotification, settings.socialNotification};
                for (int i = 0; i < saved.length; i++) {
                    // Stores every setting the server returned and skips nulls; the user's choice
                    // is then written last, so it wins even if the answer disagrees.
                    if (saved[i] != null) prefs.putBoolean(KEYS[i], saved[i]);
                }
                prefs.putBoolean(KEYS[index], checked);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                // Puts the switch back to its previous state; preferences are untouched on
                // failure.
                switches[index].setChecked(!checked);
            }
        });
    }
}
