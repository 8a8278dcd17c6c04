/*
 * Robolectric tests that drive the chat screens end to end against a local chat service, which
 * SendBirdPlatformApi starts before each test and stops after it. Each test logs Dana in through
 * the login screen and opens an inner chat tab. It then moves between screens by taking the next
 * started intent from AppHost and building that activity itself. Other users' actions are done on
 * the same static SendBird client: it connects as that user, acts, and then reconnects as Dana's
 * id 1003. AppHost.settle follows each step whose result arrives asynchronously.
 */
package com.cydeno.zainhr.view.main.chat.fragments.childs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.CreateGroupActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.CreateGroupChannelActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.MemberListActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.SendBirdPlatformApi;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import com.zain.jo.ZConnect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Rule
    public AppHost host = new AppHost();
    private SendBirdPlatformApi platform;

    @Before
    public void startChatService() throws Exception {
        // A new process: the chat client is not connected yet (the service keeps its channels).
        Field state = SendBird.class.getDeclaredField("connectionState");
        // SendBird keeps its connection state in a static field, so it is set through reflection
        // to make the client connect afresh.
        state.setAccessible(true);
        state.set(null, SendBird.ConnectionState.CLOSED);
        platform = SendBirdPlatformApi.start(0);
        // The app reads the chat service address from the sendbirdURL preference, which points it
        // at the service started here.
        host.prefs.putString("sendbirdURL", platform.baseUrl());
    }

    @After
    public void stopChatService() {
        // Stopped after every test, so the next test gets its own service.
        platform.stop();
    }

    /**
     * Logs in as dana and starts MainActivity from the intent the login screen fired. It then
     * selects the chat item in the bottom bar and the given inner tab. The tests use 1 with the
     * create-group button and 0 with the create-message button.
     */
    private ActivityController<MainActivity> openChat(int tab) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText("dana");
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText("dana123");
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppHost.nextStarted(login)).setup().visible();
        // Lets the login and main-screen replies arrive before the tabs are touched.
        AppHost.settle();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_tab_chat);
        ((TabLayout) main.get().findViewById(R.id.chat_tabs)).getTabAt(tab).select();
        AppHost.settle();
        return main;
    }

    /** The row of the channel list whose text view (the channel's name, its last message) shows the text, or null. */
    private static View row(Activity activity, int textId, String text) {
        // Searches only the rows currently laid out as children, so a row outside the visible area
        // is reported as null.
        RecyclerView list = activity.findViewById(R.id.recycler_group_channel_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Another device: the user signs in to the chat service and writes to the channel; then Dana's app is back. */
    private static void writeAs(final String userId, final String channelUrl, final String text) throws Exception {
        // Each step is nested in the previous callback because it needs the previous result, such
        // as the fetched channel before sending.
        SendBird.connect(userId, new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel channel, SendBirdException e) {
                        channel.sendUserMessage(text, new BaseChannel.SendUserMessageHandler() {
                            @Override
                            public void onSent(UserMessage message, SendBirdException e) {
                                // Dana reconnects only after the message has been sent as the
                                // other user.
                                backToDana();
                            }
                        });
                    }
                });
            }
        });
        // Settling waits for the whole callback chain, including the reconnection as Dana.
        AppHost.settle();
    }

    /** Dana's app is back on the chat service. */
    private static void backToDana() {
        SendBird.connect("1003", new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
            }
        });
    }

    /** Another device: the user makes a group with Dana; then Dana's app is back. */
    private static void makeGroupAs(final String userId, final String name) throws Exception {
        SendBird.connect(userId, new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                // The distinct flag is false, so a new channel is made even if one with these two
                // members exists. The custom type is the GROUPS type.
                GroupChannel.createChannelWithUserIds(Arrays.asList(userId, "1003"), false, name, null, null,
                        Constants.ChatTypes.GROUPS.getType(), new GroupChannel.GroupChannelCreateHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                backToDana();
                            }
                        });
            }
        });
        AppHost.settle();
    }

    @Test
    public void createAGroupReadItsUnreadMessagesRemoveAMemberAndLeave() throws Exception {
        // Dana creates QA team with a searched user and checks that MainActivity opens the created
        // channel. After user 1002 writes, the test checks the list's counts, then reads the chat,
        // removes the one listed member and leaves.
        ActivityController<MainActivity> main = openChat(1);
        main.get().findViewById(R.id.create_your_group_button_ID).performClick();
        Intent toCreate = AppHost.nextStarted(main.get());
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, toCreate).setup().visible().get();
        ((EditText) create.findViewById(R.id.create_chat_name)).setText("QA team");
        ((EditText) create.findViewById(R.id.create_chat_search)).setText("rami");
        create.findViewById(R.id.create_chat_search_button).performClick();
        AppHost.settle();
        RecyclerView users = create.findViewById(R.id.create_chat_users);
        assertEquals("Rami Saleh", ((TextView) users.getChildAt(0)).getText().toString());
        users.getChildAt(0).performClick();
        create.findViewById(R.id.create_chat_button).performClick();
        AppHost.settle();
        assertTrue(create.isFinishing());
        // The new channel's URL comes back in the create screen's result. Passing that result to
        // MainActivity must make it start the chat for the same URL.
        String channelUrl = shadowOf(create).getResultIntent().getStringExtra("EXTRA_NEW_CHANNEL_URL");
        shadowOf(main.get()).receiveResult(toCreate, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertEquals(channelUrl, AppHost.nextStarted(main.get()).getStringExtra("GROUP_CHANNEL_URL"));

        // A second group, made by user 1002, gives the list the two rows counted below.
        makeGroupAs("1002", "Payroll");
        // Back on the Groups tab, which lists both groups; the next message reaches it with no reload.
        main.pause().resume();
        AppHost.settle();
        writeAs("1002", channelUrl, "Welcome");
        View group = row(main.get(), R.id.text_group_channel_list_topic, "QA team");
        // Two members are Dana and the picked user. The unread count of 1 is the Welcome message,
        // written while no chat screen was open.
        assertEquals("2", ((TextView) group.findViewById(R.id.text_group_channel_list_member_count)).getText().toString());
        assertEquals("1", ((TextView) group.findViewById(R.id.text_group_channel_list_unread_count)).getText().toString());
        assertEquals(2, ((RecyclerView) main.get().findViewById(R.id.recycler_group_channel_list)).getAdapter().getItemCount());

        group.performClick();
        // setup runs through resume, so the chat's message handler is registered before the next
        // write.
        ActivityController<GroupChatActivity> chat = Robolectric.buildActivity(GroupChatActivity.class, AppHost.nextStarted(main.get())).setup();
        AppHost.settle();
        // Opening the chat loads the one earlier message. The next write arrives through the
        // handler and makes two.
        assertEquals(1, ((RecyclerView) chat.get().findViewById(R.id.chat_messages)).getAdapter().getItemCount());
        writeAs("1002", channelUrl, "Lunch at one?");
        assertEquals(2, ((RecyclerView) chat.get().findViewById(R.id.chat_messages)).getAdapter().getItemCount());
        main.pause().resume();
        AppHost.settle();
        // Opening the chat marked it read, so after a reload the unread badge is hidden rather
        // than showing zero.
        assertEquals(View.INVISIBLE, row(main.get(), R.id.text_group_channel_list_topic, "QA team")
                .findViewById(R.id.text_group_channel_list_unread_count).getVisibility());

        shadowOf(chat.get()).clickMenuItem(R.id.group_chat_members);
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, AppHost.nextStarted(chat.get())).setup().visible().get();
        AppHost.settle();
        RecyclerView memberRows = members.findViewById(R.id.recycler_member_list);
        // The member list holds one row while the group has two members.
        assertEquals(1, memberRows.getAdapter().getItemCount());
        memberRows.getChildAt(0).findViewById(R.id.memberListAct_kick_Button_ID).performClick();
        AppHost.settle();
        assertNull(ShadowToast.getLatestToast());
        // After the kick no error toast appears, the size text reads 1 and the list is empty.
        assertEquals("1", ((TextView) members.findViewById(R.id.memberListAct_groupSize_textView_ID)).getText().toString());
        assertEquals(0, memberRows.getAdapter().getItemCount());

        shadowOf(chat.get()).clickMenuItem(R.id.group_chat_leave);
        AppHost.settle();
        // The leave call succeeded, since the chat finishes only in its success callback.
        assertTrue(chat.get().isFinishing());
        main.pause().resume();
        AppHost.settle();
        // After a reload the QA team row is gone from the groups list.
        assertNull(row(main.get(), R.id.text_group_channel_list_topic, "QA team"));
    }

    @Test
    public void aChatThatCannotBeFetchedSaysWhy() throws Exception {
        openChat(1);
        Intent toChat = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("GROUP_CHANNEL_URL", "group_gone").putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.GROUPS);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, toChat).setup().visible().get();
        AppHost.settle();
        assertNotNull(JobSteps.withText(chat.getWindow().getDecorView(), "The channel group_gone does not exist"));
    }

    @Test
    public void aNewMessageToAColleagueOpensTheChatAndListsIt() throws Exception {
        ActivityController<MainActivity> main = openChat(0);
        main.get().findViewById(R.id.create_your_message_button_ID).performClick();
        Intent toCreate = AppHost.nextStarted(main.get());
        CreateGroupChannelActivity create = Robolectric.buildActivity(CreateGroupChannelActivity.class, toCreate).setup().visible().get();
        ((EditText) create.findViewById(R.id.create_chat_search)).setText("omar");
        create.findViewById(R.id.create_chat_search_button).performClick();
        AppHost.settle();
        ((RecyclerView) create.findViewById(R.id.create_chat_users)).getChildAt(0).performClick();
        // Tapping the user is enough to finish the create screen; no separate create button is
        // pressed.
        AppHost.settle();
        assertTrue(create.isFinishing());
        shadowOf(main.get()).receiveResult(toCreate, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());

        Intent toChat = AppHost.nextStarted(main.get());
        assertEquals("1001", toChat.getStringExtra("GROUP_CHANNEL_NAME"));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, toChat).setup().get();
        AppHost.settle();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Hi Omar");
        chat.findViewById(R.id.chat_send).performClick();
        AppHost.settle();
        main.pause().resume();
        AppHost.settle();
        assertNotNull(row(main.get(), R.id.text_group_channel_list_message, "Hi Omar"));
    }
}
