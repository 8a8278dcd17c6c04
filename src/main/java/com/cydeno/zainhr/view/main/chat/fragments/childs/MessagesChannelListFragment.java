/*
 * Shows the signed-in user's chat channels whose custom type is MESSAGES, titles each one after
 * another member, and opens a chat screen on tap. Between onResume and onPause it holds a chat
 * connection and a channel handler under keys of its own, so incoming messages raise notifications
 * and changed channels update their rows. A refresh builds a new channel query and replaces the
 * rows with its first page, and scrolling to the end pulls more pages from that query. New chats
 * are created through CreateGroupChannelActivity with request code 302, and the returned channel
 * URL is fetched and opened.
 */
package com.cydeno.zainhr.view.main.chat.fragments.childs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.fcm2.NotificationIntentService;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.connection.ChatConnector;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.CreateGroupChannelActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.cydeno.zainhr.view.main.chat.fragments.userlist.GroupChannelListAdapter;
import com.cydeno.zainhr.view.main.chat.utils.ChannelUtils;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class MessagesChannelListFragment extends BaseFragment {


    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * Paging query; null before the first load, which loadMoreChannels checks, and replaced on
     * every refresh.
     */
    private GroupChannelListQuery channelQuery;
    private LinearLayoutManager layoutManager;
    private GroupChannelListAdapter adapter;
    private Button createButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LIFECYCLE", "MessagesChannelListFragment onCreateView()");
        final View rootView = inflater.inflate(R.layout.fragment_messages_channel_list, container, false);
        // Keeps this instance across configuration changes, so its fields outlive the rebuilt
        // view.
        setRetainInstance(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_group_channel_list);
        createButton = (Button) rootView.findViewById(R.id.create_your_message_button_ID);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout_group_channel_list);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set on explicitly; loadChannels clears it after issuing its
                // query.
                swipeRefresh.setRefreshing(true);
                refreshChannels();
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateGroupChannelActivity.class);
                // The MESSAGES chat type tells the creation screen what kind of channel it is
                // making.
                intent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.MESSAGES);
                // Request code 302 is the value onActivityResult checks for; openCreateChannel
                // reuses it.
                startActivityForResult(intent, 302);


            }
        });

        adapter = new GroupChannelListAdapter(getActivity(), prefs);
        // Restores the rows that onPause cached, so the list is filled before the server answers.
        adapter.loadCache();

        setupRecyclerView();
        // Both setup calls need the adapter built just above.
        setupAdapterCallbacks();

        return rootView;
    }

    /**
     * Starts channel creation from outside the button, with the same extra and request code, so
     * its result follows the same path.
     */
    public void openCreateChannel() {
        Intent intent = new Intent (getContext(), CreateGroupChannelActivity.class);
        intent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.MESSAGES);
        startActivityForResult(intent, 302);
    }

    @Override
    public void onResume() {
        Log.d("LIFECYCLE", "MessagesChannelListFragment onResume()");
        // Failed messages are reloaded first; the connector's callback then reloads the list
        // whatever isActive says.
        adapter.loadFailedMessages();
        ChatConnector.connect("CONNECTION_HANDLER_MESSAGES_CHANNEL_LIST", prefs, new ChatConnector.ConnectionCallback() {
            @Override
            public void onResult(boolean isActive) {
                refreshChannels();
            }
        });

        // The key pairs with the removal in onPause. Messages from any channel reach
        // onMessageReceived; only the other two callbacks check for the MESSAGES type.
        SendBird.addChannelHandler("CHANNEL_HANDLER_MESSAGES_CHANNEL_LIST", new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                notifyUnreadMessage(baseChannel, baseMessage);
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                // Add the channel to the list.
                GroupChannel channel1 = (GroupChannel) channel;
                // Only MESSAGES channels are updated in place; changes to other types are ignored
                // here.
                if (channel1.getCustomType().equals(Constants.ChatTypes.MESSAGES.getType())) {
                    // The channel moves to the top (or joins it), and the other rows stay.
                    adapter.updateChannel(channel1);
                }

            }

            @Override
            public void onTypingStatusUpdated(GroupChannel channel) {
                // Typing changes redraw the list only for MESSAGES channels.
                if (channel.getCustomType().equals(Constants.ChatTypes.MESSAGES.getType()))
                    adapter.refresh();

            }


        });

        super.onResume();
    }

    /**
     * Sends a local "unread_messages_broadcast" for each received message, then shows a
     * notification headed by ChannelUtils.getDisplayName for the channel rather than its stored
     * name. The preview is the user or admin message text, or getMessagePreview's label for a file
     * message, and a null one is concatenated as the word null.
     */
    private void notifyUnreadMessage(BaseChannel baseChannel, BaseMessage baseMessage) {

        // Broadcast that an unread message arrived
        Intent intent = new Intent("unread_messages_broadcast");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        String messageContent = null;
        if (baseMessage != null) {
            if (baseMessage instanceof UserMessage) {
                messageContent = ((UserMessage) baseMessage).getMessage();
            } else if (baseMessage instanceof AdminMessage) {
                messageContent = ((AdminMessage) baseMessage).getMessage();
            } else {
                // Any message that is not a user or admin message goes down the file-message path.
                FileMessage thumbnail = (FileMessage) baseMessage;
                messageContent = getMessagePreview(thumbnail);
            }
        }
      NotificationIntentService notificationIntentService = new NotificationIntentService();
     notificationIntentService.showGroupChatNotification(context, ChannelUtils.getDisplayName((GroupChannel) baseChannel) + " : " + messageContent, (GroupChannel) baseChannel,baseChannel.getUrl());
    }
    /**
     * Lower-cases the file type and checks prefixes: "image/jpeg" gives the photo label,
     * "video/mp4" gives the video label, and any other type gives null.
     */
    private String getMessagePreview(FileMessage f) {
        if (f.getType().toLowerCase().startsWith("image")) {
            return context.getString(R.string.photo);
        } else if (f.getType().toLowerCase().startsWith("video")) {
            return context.getString(R.string.video);
        } else {
            return null;
        }
    }


    @Override
    public void onPause() {
        // The cached rows are what loadCache brings back in the next onCreateView.
        adapter.saveCache();
        Log.d("LIFECYCLE", "MessagesChannelListFragment onPause()");
        // Same key as the connect call in onResume.
        ChatConnector.disconnect("CONNECTION_HANDLER_MESSAGES_CHANNEL_LIST");
        // Removes the handler added in onResume under the same key.
        SendBird.removeChannelHandler("CHANNEL_HANDLER_MESSAGES_CHANNEL_LIST");

        super.onPause();
    }

    /**
     * Fetches the new channel by its URL and opens it; on a fetch error nothing happens.
     */
    void onNewChannelCreated(String channelUrl) {
        GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel channel, SendBirdException e) {
                if (e == null) openMessageChannel(channel);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 302 is handled; a result without EXTRA_NEW_CHANNEL_URL is skipped.
        if (requestCode == 302) {
            // From CreateGroupChannelActivity
            if (resultCode == Activity.RESULT_OK) {
                String newChannelUrl = data.getStringExtra("EXTRA_NEW_CHANNEL_URL");
                if (newChannelUrl != null) {
                    onNewChannelCreated(newChannelUrl);
                }
            } else {
                Log.d("GrChLIST", "resultCode not STATUS_OK");
            }
        }
    }


    /**
     * Vertical list with dividers; paging is driven by scroll-state changes.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 1 is DividerItemDecoration's VERTICAL orientation value.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires whenever the scroll state changes while the last row is visible, e.g.
                // position 9 of 10 rows. An empty list gives -1 on both sides, so it fires then
                // too.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadMoreChannels();
                }
            }
        });
    }

    /**
     * Taps open the chat; long presses are accepted but do nothing.
     */
    private void setupAdapterCallbacks() {
        adapter.setChannelClickListener(new GroupChannelListAdapter.OnGroupChannelClickListener() {
            @Override
            public void onChannelClick(GroupChannel channel) {
                openMessageChannel(channel);
            }
        });

        adapter.setChannelLongClickListener(new GroupChannelListAdapter.OnGroupChannelLongClickListener() {
            @Override
            public void onChannelLongClick(GroupChannel channel) {
            }
        });
    }

    private void refreshChannels() {
        // Each refresh starts again with a first page of up to 15 channels.
        loadChannels(15);
    }

    /**
     * Names the chat after a member whose user id differs from the "uid" stored in prefs. The loop
     * overwrites title on each match, so the last such member wins: for members [me, Ali, Sara]
     * the title is Sara's nickname. If every member is the current user, or there are no members,
     * the title stays null.
     */
    void openMessageChannel(GroupChannel channel) {
        String title = null;
        String channelUrl = (channel).getUrl();
        List<Member> memberList = channel.getMembers();
        // The title is the other member's name
        for (Member member : memberList) {
            if (!member.getUserId().equals(prefs.getString("uid",""))) {
                title = member.getNickname();
            }
        }
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("GROUP_CHANNEL_URL", channelUrl);
        // The MESSAGES type tells the chat screen which kind of chat it is showing.
        intent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.MESSAGES);
        intent.putExtra("GROUP_CHANNEL_NAME", title);
        startActivity(intent);

    }

    private void loadChannels(int size) {
        // Replacing the query resets paging, so later loadMoreChannels calls continue from this
        // new first page.
        channelQuery = GroupChannel.createMyGroupChannelListQuery();
        channelQuery.setLimit(size);
        // Unlike the groups list, setIncludeEmpty is not called here, so the SDK's default decides
        // whether channels without messages appear.
        channelQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                // Only MESSAGES channels are kept, so a page of 15 may produce fewer rows.
                List<GroupChannel> GroupChannels = new ArrayList<>();
                for (GroupChannel channel : list) {
                    if (channel.getCustomType().equals(Constants.ChatTypes.MESSAGES.getType()))
                        GroupChannels.add(channel);
                }
                // Rows are replaced only on success; after an error the previous list stays.
                adapter.clear();
                adapter.addChannels(GroupChannels);
            }
        });

        // Runs immediately after the asynchronous next() call, not inside its callback.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears whatever items are already in the menu before adding this list's create-chat
        // menu.
        menu.clear();
        inflater.inflate(R.menu.menu_create_chat,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void loadMoreChannels() {
        // Skips paging until loadChannels has built the first query.
        if (channelQuery != null)
        channelQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                // New rows are appended after the existing ones, filtered to MESSAGES like the
                // first page.
                for (GroupChannel channel : list) {
                    if (channel.getCustomType().equals(Constants.ChatTypes.MESSAGES.getType()))
                        adapter.addChannel(channel);
                }
            }
        });
    }

}
