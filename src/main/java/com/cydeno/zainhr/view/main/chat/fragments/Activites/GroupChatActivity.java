/*
 * Shows one SendBird chat channel's messages, oldest at the top, and sends text messages to it.
 * onCreate reads the channel URL, chat type and title from the intent, sets up an adapter over the
 * shared messages list, wires the send button, and then fetches the channel asynchronously. Only a
 * successful fetch sets channel, marks the channel read and loads the latest 30 messages. While
 * the screen is resumed, a named channel handler appends incoming messages for this channel, and
 * onPause removes it. The members and leave menu entries exist only for GROUPS chats; leaving goes
 * through the app's server and finishes on success.
 */
package com.cydeno.zainhr.view.main.chat.fragments.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.Constants;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.PreviousMessageListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat channel ("GROUP_CHANNEL_URL", titled "GROUP_CHANNEL_NAME"): its messages, newest last,
 * and a box to send one. A group ("EXTRA_CHAT_TYPES" GROUPS) also lists its members and can be
 * left.
 */
public class GroupChatActivity extends BaseActivity {
    /**
     * onResume registers the handler under this key and onPause removes it, so both must use the
     * same key.
     */
    private static final String CHANNEL_HANDLER = "CHANNEL_HANDLER_GROUP_CHAT";
    /**
     * Backs the adapter with the oldest message first; loadMessages refills it in reversed order
     * and addMessage appends to the end, so the newest message sits at the last index.
     */
    private final List<BaseMessage> messages = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView list;
    /**
     * Null until GroupChannel.getChannel succeeds. The send button and the receive handler both
     * check it, because a tap or a message can come before the fetch returns or after it fails.
     */
    private GroupChannel channel;
    private String channelUrl;
    /**
     * Null when the intent carries no EXTRA_CHAT_TYPES; the options menu then stays empty.
     */
    private Constants.ChatTypes chatType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        channelUrl = getIntent().getStringExtra("GROUP_CHANNEL_URL");
        chatType = (Constants.ChatTypes) getIntent().getSerializableExtra("EXTRA_CHAT_TYPES");
        String name = getIntent().getStringExtra("GROUP_CHANNEL_NAME");
        // A missing name becomes an empty title rather than null.
        setupToolbar(R.id.toolbar, R.id.toolbar_text, name == null ? "" : name, true, null);
        list = findViewById(R.id.chat_messages);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Uses the platform two-line row, with text1 for the sender and text2 for the
                // body. The anonymous subclass is needed because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BaseMessage message = messages.get(position);
                TextView sender = holder.itemView.findViewById(android.R.id.text1);
                TextView text = holder.itemView.findViewById(android.R.id.text2);
                // Every branch sets both texts, because recycled rows keep their old text. Admin
                // messages have no sender, so the top line is cleared, and any other kind, such as
                // a file message, shows a fixed string.
                if (message instanceof UserMessage) {
                    sender.setText(((UserMessage) message).getSender().getNickname());
                    text.setText(((UserMessage) message).getMessage());
                } else if (message instanceof AdminMessage) {
                    sender.setText("");
                    text.setText(((AdminMessage) message).getMessage());
                } else {
                    sender.setText("");
                    text.setText(R.string.chat_file_message);
                }
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        final EditText input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Blank or whitespace-only input is ignored, as is a tap before the channel is
                // fetched. The box is cleared at once, not when the send completes.
                if (text.isEmpty() || channel == null) return;
                input.setText("");
                channel.sendUserMessage(text, new BaseChannel.SendUserMessageHandler() {
                    @Override
                    public void onSent(UserMessage message, SendBirdException e) {
                        // On failure the text is restored only if the box is still empty, so
                        // anything typed since the tap is not overwritten.
                        if (e == null) addMessage(message);
                        else if (input.getText().length() == 0) input.setText(text);
                    }
                });
            }
        });
        GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // A failed fetch, such as an unknown URL, shows the error text and leaves channel
                // null, so nothing loads and sending does nothing.
                if (e != null) {
                    showMessageWithFlag(e.getMessage(), false);
                    return;
                }
                channel = groupChannel;
                // Marking read on open is what clears the channel's unread count in the channel
                // list.
                channel.markAsRead();
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        // Asks for up to 30 of the latest messages; with the reverse flag set to true they arrive
        // newest first.
        channel.createPreviousMessageListQuery().load(30, true, new PreviousMessageListQuery.MessageListQueryResult() {
            @Override
            public void onResult(List<BaseMessage> list, SendBirdException e) {
                if (e != null) {
                    showMessageWithFlag(e.getMessage(), false);
                    return;
                }
                // The list is cleared first so a repeated load cannot duplicate entries. The loop
                // then reverses the page, so a page C, B, A becomes A, B, C with the newest at the
                // bottom.
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) messages.add(list.get(i));
                adapter.notifyDataSetChanged();
                scrollToLast();
            }
        });
    }

    /**
     * Notifies only the one new position, which keeps the order newest-last without rebinding
     * every row.
     */
    private void addMessage(BaseMessage message) {
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToLast();
    }

    private void scrollToLast() {
        // The guard avoids scrolling to position -1 when there are no messages.
        if (!messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume and removed on every pause, so messages are appended only while
        // the screen is in front.
        SendBird.addChannelHandler(CHANNEL_HANDLER, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage message) {
                // The handler receives messages from every channel, so it filters by URL. Each
                // accepted message is marked read at once, since it is on screen.
                if (baseChannel.getUrl().equals(channelUrl)) {
                    addMessage(message);
                    if (channel != null) channel.markAsRead();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // The handler is removed before super.onPause, so no message is appended once the screen
        // leaves the front.
        SendBird.removeChannelHandler(CHANNEL_HANDLER);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only GROUPS chats inflate the members and leave items. Returning true still lets an
        // empty menu be shown.
        if (chatType == Constants.ChatTypes.GROUPS) {
            getMenuInflater().inflate(R.menu.menu_group_chat, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.group_chat_members) {
            Intent intent = new Intent(this, MemberListActivity.class);
            intent.putExtra("EXTRA_CHANNEL_URL", channelUrl);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.group_chat_leave) {
            // Sends the stored uid, or an empty string if none is stored. The screen finishes only
            // in onSuccess, so a failed call leaves it open.
            serverApi.leaveSendbirdChannel(prefs.getString("uid", ""), channelUrl, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    finish();
                }
            });
            return true;
        }
        // The toolbar's up arrow closes the chat.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
