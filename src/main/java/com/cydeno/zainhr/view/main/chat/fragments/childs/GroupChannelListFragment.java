/*
 * Shows the signed-in user's chat channels whose custom type is GROUPS in a swipe-to-refresh list,
 * and opens a chat screen when a row is tapped. Between onResume and onPause it keeps a chat
 * connection and a channel handler registered under fixed keys, so incoming messages raise
 * notifications and changed channels update their rows. A refresh builds a new channel query and
 * replaces the rows with its first page, and scrolling to the end pulls further pages from that
 * same query. Group creation goes through CreateGroupActivity with request code 302, and a
 * successful result opens the new channel.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.fcm2.NotificationIntentService;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.connection.ChatConnector;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.CreateGroupActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.cydeno.zainhr.view.main.chat.fragments.userlist.GroupChannelListAdapter;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListFragment extends BaseFragment {


    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * Query whose next() calls page through the channel list; it stays null until the first load
     * and is replaced on every refresh.
     */
    private GroupChannelListQuery channelQuery;
    private LinearLayoutManager layoutManager;
    private GroupChannelListAdapter adapter;
    private Button createButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LIFECYCLE", "MessagesChannelListFragment onCreateView()");
        final View rootView = inflater.inflate(R.layout.fragment_groups_channel_list, container, false);
        // Keeps this fragment instance across configuration changes, so its fields survive while
        // the view is rebuilt here.
        setRetainInstance(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_group_channel_list);
        createButton = (Button) rootView.findViewById(R.id.create_your_group_button_ID);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout_group_channel_list);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set on explicitly; loadChannels turns it off again once it has
                // issued its query.
                swipeRefresh.setRefreshing(true);
                refreshChannels();
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateGroupActivity.class);
                // The chat type travels as an extra so the creation screen knows it is making a
                // group.
                intent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.GROUPS);
                // Request code 302 is what onActivityResult matches to recognise this screen's
                // result; openCreateGroup uses the same code.
                startActivityForResult(intent, 302);


            }
        });

        adapter = new GroupChannelListAdapter(getActivity(), prefs);
        // Fills the rows from the cache that onPause saved, so the list shows content before the
        // server query answers.
        adapter.loadCache();

        // The adapter must exist before these calls, since they attach it to the RecyclerView and
        // set its click listeners.
        setupRecyclerView();
        setupAdapterCallbacks();
        return rootView;
    }


    @Override
    public void onResume() {
        Log.d("LIFECYCLE", "MessagesChannelListFragment onResume()");
        // Failed messages are reloaded first; then the connector's callback reloads the channel
        // list whatever isActive reports.
        adapter.loadFailedMessages();
        ChatConnector.connect("CONNECTION_HANDLER_GROUP_CHANNEL_LIST", prefs, new ChatConnector.ConnectionCallback() {
            @Override
            public void onResult(boolean isActive) {
                refreshChannels();
            }
        });

        // The key must match the one onPause removes. This handler gets events for every channel,
        // and only the channel-changed and typing callbacks filter by custom type.
        SendBird.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST", new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                notifyUnreadMessage(baseChannel, baseMessage);
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                // Add the channel to the list.
                GroupChannel channel1 = (GroupChannel) channel;
                // Accepts both GROUPS and ADMIN_GROUPS here, while loadChannels and
                // loadMoreChannels keep only GROUPS.
                if (channel1.getCustomType().equals(Constants.ChatTypes.GROUPS.getType())|| channel1.getCustomType().equals(Constants.ChatTypes.ADMIN_GROUPS.getType())) {
                    // The channel moves to the top (or joins it), and the other rows stay.
                    adapter.updateChannel(channel1);
                }

            }

            @Override
            public void onTypingStatusUpdated(GroupChannel channel) {
                // Typing changes trigger a redraw only for GROUPS and ADMIN_GROUPS channels.
                if (channel.getCustomType().equals(Constants.ChatTypes.GROUPS.getType())||channel.getCustomType().equals(Constants.ChatTypes.ADMIN_GROUPS.getType()))
                    adapter.refresh();

            }


        });

        super.onResume();
    }

    /**
     * Sends a local "unread_messages_broadcast" for each message the handler receives, then shows
     * a notification whose text is the channel name, " : " and a preview. The preview is the text
     * of a user or admin message, or getMessagePreview's label for a file message. A null message
     * or null preview is concatenated as the word null, e.g. "Team : null".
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
                // Any message that is neither a user nor an admin message goes down the
                // file-message path.
                FileMessage fileLink = (FileMessage) baseMessage;
                messageContent = getMessagePreview(fileLink);
            }
        }
       NotificationIntentService notificationIntentService = new NotificationIntentService();
      // The channel is cast to GroupChannel for the notification, and its URL goes along with it.
      notificationIntentService.showGroupChatNotification(context,baseChannel.getName() + " : " + messageContent, (GroupChannel) baseChannel,baseChannel.getUrl());

    }
    /**
     * Maps a file message's type to a label by prefix after lower-casing: "image/png" or
     * "Image/JPEG" give the photo string, "video/mp4" gives the video string, and anything else,
     * such as "application/pdf", gives null.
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
        // Saves the current rows so that the next onCreateView can restore them through loadCache.
        adapter.saveCache();

        Log.d("LIFECYCLE", "MessagesChannelListFragment onPause()");
        // Uses the same key as the connect call in onResume.
        ChatConnector.disconnect("CONNECTION_HANDLER_GROUP_CHANNEL_LIST");
        // Removes the channel handler added in onResume, so no notifications come from this list while it
        // is paused.
        SendBird.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST");

        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Only request code 302, from the create-group screen, is handled; other codes fall
       // through.
       if (requestCode == 302) {
                if (resultCode == Activity.RESULT_OK) {
                    // The new group's chat opens, as a new channel's does from the Messages tab.
                    String newChannelUrl = data.getStringExtra("EXTRA_NEW_CHANNEL_URL");
                    // Fetches the full channel by its URL before opening it; if the fetch fails,
                    // nothing opens.
                    GroupChannel.getChannel(newChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel channel, SendBirdException e) {
                            if (e == null) openGroupChannel(channel);
                        }
                    });

                } else {
                    Log.d("GrChLIST", "resultCode not STATUS_OK");
                }

        }
    }



    /**
     * Lays the rows out vertically with dividers and triggers paging from scroll events.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The 1 is the orientation value DividerItemDecoration takes, equal to its VERTICAL
        // constant.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page on any scroll-state change while the last row is visible;
                // with 15 rows, position 14 being visible triggers it. With no rows, the last
                // visible position is -1, which equals 0 - 1, so the check passes as well.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadMoreChannels();
                }
            }
        });
    }

    /**
     * Taps open the channel; long presses are received but take no action.
     */
    private void setupAdapterCallbacks() {
        adapter.setChannelClickListener(new GroupChannelListAdapter.OnGroupChannelClickListener() {
            @Override
            public void onChannelClick(GroupChannel groupchat) {
                openGroupChannel(groupchat);
            }
        });

        adapter.setChannelLongClickListener(new GroupChannelListAdapter.OnGroupChannelLongClickListener() {
            @Override
            public void onChannelLongClick(final GroupChannel groupchat) {
            }
        });
    }

    /**
     * Passes the channel URL, the GROUPS chat type and the channel's own name, which the chat
     * screen gets as its title.
     */
    void openGroupChannel(GroupChannel channel) {
        String channelUrl = (channel).getUrl();
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("GROUP_CHANNEL_URL", channelUrl);
        intent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.GROUPS);
        intent.putExtra("GROUP_CHANNEL_NAME", channel.getName());
        startActivity(intent);
    }

    private void refreshChannels() {
        // Each refresh restarts from a first page of up to 15 channels.
        loadChannels(15);
    }

    /**
     * Starts group creation from outside this fragment's button, with the same extra and request
     * code, so onActivityResult handles its result the same way.
     */
    public void openCreateGroup(){
        Intent intent = new Intent(getContext(), CreateGroupActivity.class);
        intent.putExtra("EXTRA_CHAT_TYPES", Constants.ChatTypes.GROUPS);
        startActivityForResult(intent, 302);
    }

    private void loadChannels(int size) {
        // The fresh query replaces the old one, so loadMoreChannels then pages from the start of
        // this new listing.
        channelQuery = GroupChannel.createMyGroupChannelListQuery();
        channelQuery.setLimit(size);
        // Includes channels that have no messages yet, so a group that was just created is listed
        // too.
        channelQuery.setIncludeEmpty(true);
        channelQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                // The server pages over all the user's group channels; only GROUPS ones are kept,
                // so a page of 15 may yield fewer rows, or none.
                List<GroupChannel> GroupChannels = new ArrayList<>();
                for (GroupChannel channel : list) {
                    if (channel.getCustomType().equals(Constants.ChatTypes.GROUPS.getType()))
                        GroupChannels.add(channel);
                }
                // Clearing happens inside the callback, so on error the old rows stay on screen.
                adapter.clear();
                adapter.addChannels(GroupChannels);
            }
        });

        // Runs straight after next() is called, without waiting for its callback.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Appends the query's next page one row at a time, filtered to GROUPS like loadChannels,
     * without clearing the existing rows.
     */
    private void loadMoreChannels() {
        // The query exists only after the first load
        if (channelQuery == null) {
            return;
        }
        channelQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                // On error this page is dropped and the stack trace is printed.
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                for (GroupChannel channel : list) {
                    if (channel.getCustomType().equals(Constants.ChatTypes.GROUPS.getType()))

                        adapter.addChannel(channel);
                }
            }
        });
    }

}
