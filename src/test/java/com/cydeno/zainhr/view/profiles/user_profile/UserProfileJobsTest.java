/*
 * Opens the profile of colleague 1002 after logging in. It checks that the chat button opens a
 * group chat named with the colleague's display name, that the chat accepts a message, and that a
 * second tap reuses the same channel. It also checks that the call button opens the dialer with
 * the colleague's number. openRamisProfile first sets the chat client's static connection state to
 * CLOSED by reflection, so each test starts with the client not connected.
 */
package com.cydeno.zainhr.view.profiles.user_profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.sendbird.android.SendBird;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest {

    @Rule
    public AppHost host = new AppHost();

    /** Dana logs in and opens Rami's profile, as a tap on his avatar in the home wall does. */
    private UserProfileActivity openRamisProfile() throws Exception {
        // A new process: the chat client is not connected yet (the service keeps its channels).
        Field state = SendBird.class.getDeclaredField("connectionState");
        // connectionState is a private static field, so it is set with a null target and depends
        // on that exact field name.
        state.setAccessible(true);
        state.set(null, SendBird.ConnectionState.CLOSED);
        JobSteps.logIn("dana", "dana123");
        // The profile is chosen only by the pfNumber extra.
        Intent intent = new Intent().putExtra("pfNumber", "1002");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        AppHost.settle();
        // Fails early here if the profile did not load, before either test taps anything.
        assertEquals("Rami Saleh", ((TextView) profile.findViewById(R.id.userProfileActivity_UserName_TextView)).getText().toString());
        return profile;
    }

    @Test
    public void chatWithAColleagueFromHisProfile() throws Exception {
        UserProfileActivity profile = openRamisProfile();
        profile.findViewById(R.id.userProfileActivity_Chat_LinearLayout).performClick();
        Intent toChat = AppHost.nextStarted(profile);
        // The chat is started with the colleague's display name as the channel name.
        assertEquals("Rami Saleh", toChat.getStringExtra("GROUP_CHANNEL_NAME"));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, toChat).setup().get();
        AppHost.settle();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Hi Rami");
        chat.findViewById(R.id.chat_send).performClick();
        AppHost.settle();
        RecyclerView messages = chat.findViewById(R.id.chat_messages);
        // Exactly one message after sending, so the channel starts empty in each test.
        assertEquals(1, messages.getAdapter().getItemCount());

        profile.findViewById(R.id.userProfileActivity_Chat_LinearLayout).performClick();
        Intent again = AppHost.nextStarted(profile);
        // A second tap must yield the same channel URL, so the existing channel is reused instead
        // of a new one made.
        assertEquals(toChat.getStringExtra("GROUP_CHANNEL_URL"), again.getStringExtra("GROUP_CHANNEL_URL"));
    }

    @Test
    public void callAColleagueFromHisProfile() throws Exception {
        UserProfileActivity profile = openRamisProfile();
        profile.findViewById(R.id.userProfileActivity_Call_LinearLayout).performClick();
        Intent dial = AppHost.nextStarted(profile);
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0790000102", dial.getDataString());
    }
}
