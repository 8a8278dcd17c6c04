// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a channel of members and their messages.
package com.sendbird.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupChannel extends BaseChannel {

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    private final List<Member> members;
    final List<BaseMessage> messages = new ArrayList<>();
    private final Map<String, Long> readUntil = new HashMap<>();
    private final Set<String> typingUserIds = new HashSet<>();
    final long createdAt = System.currentTimeMillis();

    GroupChannel(String url, String name, String coverUrl, String data, String customType, List<Member> members) {
        super(url, name, coverUrl, data, customType);
        this.members = new CopyOnWriteArrayList<>(members); // the platform API changes them on its own thread
    }

    public int getMemberCount() {
        return members.size();
    }

    public List<Member> getMembers() {
        return new ArrayList<>(members);
    }

    public BaseMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Messages from others that came after the current user last read the channel. */
    public int getUnreadMessageCount() {
        User me = SendBird.getCurrentUser();
        return me != null ? getUnreadMessageCount(me.getUserId()) : 0;
    }

    int getUnreadMessageCount(String userId) {
        int count = 0;
        for (BaseMessage message : messages) {
            if (!isFrom(message, userId) && !hasRead(userId, message)) {
                count++;
            }
        }
        return count;
    }

    /** How many members other than its sender have not read the message yet. */
    public int getReadReceipt(BaseMessage message) {
        int count = 0;
        for (Member member : members) {
            if (!isFrom(message, member.getUserId()) && !hasRead(member.getUserId(), message)) {
                count++;
            }
        }
        return count;
    }

    /** Whether a member other than the current user is typing. */
    public boolean isTyping() {
        User me = SendBird.getCurrentUser();
        return typingUserIds.size() > (me != null && typingUserIds.contains(me.getUserId()) ? 1 : 0);
    }

    public void refresh(final GroupChannelRefreshHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(SendBird.channels.containsKey(getUrl()) ? null
                        : new SendBirdException("The channel " + getUrl() + " does not exist"));
            }
        });
    }

    /** The channel's fields and members, as JSON in UTF-8; BaseChannel.buildFromSerializedData reads it back. */
    public byte[] serialize() {
        try {
            JSONArray array = new JSONArray();
            for (Member member : members) {
                array.put(new JSONObject().put("user_id", member.getUserId()).put("nickname", member.getNickname())
                        .put("profile_url", member.getProfileUrl()));
            }
            return new JSONObject().put("channel_url", getUrl()).put("name", getName()).put("cover_url", getCoverUrl())
                    .put("data", getData()).put("custom_type", getCustomType()).put("members", array)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current user has read every message of the channel up to now. */
    public void markAsRead() {
        User me = SendBird.getCurrentUser();
        if (me != null) {
            readUntil.put(me.getUserId(), System.currentTimeMillis());
        }
    }

    /**
     * The text is stored as the current user's and comes back to its sender through the handler; then, as the
     * service does, it reaches the channel handlers of the channel's other members.
     */
    public void sendUserMessage(final String text, final SendUserMessageHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                SendBirdException error = SendBird.notConnected();
                if (error != null) {
                    handler.onSent(null, error);
                    return;
                }
                UserMessage message = new UserMessage(SendBird.getCurrentUser(), text);
                store(message);
                handler.onSent(message, null);
                deliver(message);
            }
        });
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    public static void getChannel(final String channelUrl, final GroupChannelGetHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                GroupChannel channel = SendBird.channels.get(channelUrl);
                SendBirdException error = SendBird.notConnected();
                if (error == null && channel == null) {
                    error = new SendBirdException("The channel " + channelUrl + " does not exist");
                }
                handler.onResult(error == null ? channel : null, error);
            }
        });
    }

    /**
     * Makes a channel of the given users. A distinct channel is the one that these same users already share
     * with this custom type, where there is one. Without a name, the channel is named after its members.
     */
    public static void createChannelWithUserIds(final List<String> userIds, final boolean isDistinct, final String name,
                                                final String coverUrl, final String data, final String customType,
                                                final GroupChannelCreateHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                SendBirdException error = SendBird.notConnected();
                if (error != null) {
                    handler.onResult(null, error);
                    return;
                }
                Set<String> ids = new LinkedHashSet<>(userIds);
                if (isDistinct) {
                    for (GroupChannel channel : SendBird.channels.values()) {
                        if (channel.memberIds().equals(ids) && equal(customType, channel.getCustomType())) {
                            handler.onResult(channel, null);
                            return;
                        }
                    }
                }
                List<Member> members = new ArrayList<>();
                StringBuilder names = new StringBuilder();
                for (String id : ids) {
                    Member member = new Member(SendBird.user(id), Member.MemberState.JOINED);
                    members.add(member);
                    names.append(names.length() == 0 ? "" : ", ").append(member.getNickname());
                }
                GroupChannel channel = new GroupChannel("sendbird_group_channel_" + UUID.randomUUID(),
                        name != null ? name : names.toString(), coverUrl, data, customType, members);
                SendBird.channels.put(channel.getUrl(), channel);
                handler.onResult(channel, null);
            }
        });
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    /**
     * Where the service delivers a stored message, after its sender has it: the handlers that the channel's other
     * members added hear of the message and of the channel that it changed.
     */
    private void deliver(final BaseMessage message) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                for (String identifier : new ArrayList<>(SendBird.channelHandlers.keySet())) {
                    SendBird.ChannelHandler handler = SendBird.channelHandlers.get(identifier);
                    String userId = SendBird.channelHandlerUserIds.get(identifier);
                    if (handler != null && hasMember(userId) && !isFrom(message, userId)) {
                        handler.onMessageReceived(GroupChannel.this, message);
                        handler.onChannelChanged(GroupChannel.this);
                    }
                }
            }
        });
    }

    private void store(BaseMessage message) {
        message.stored(System.currentTimeMillis());
        messages.add(message);
        if (message.getSender() != null) {
            readUntil.put(message.getSender().getUserId(), message.getCreatedAt());
        }
    }

    /** Where the service joins a user to the channel (an invitation, accepted at once) or takes a member out. */
    void setMember(String userId, boolean member) {
        if (!member) {
            members.removeIf(m -> m.getUserId().equals(userId));
        } else if (!hasMember(userId)) {
            members.add(new Member(SendBird.user(userId), Member.MemberState.JOINED));
        }
    }

    long lastActivity() {
        BaseMessage last = getLastMessage();
        return last != null ? last.getCreatedAt() : createdAt;
    }

    boolean hasMember(String userId) {
        return memberIds().contains(userId);
    }

    private Set<String> memberIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (Member member : members) {
            ids.add(member.getUserId());
        }
        return ids;
    }

    private boolean hasRead(String userId, BaseMessage message) {
        Long until = readUntil.get(userId);
        return until != null && until >= message.getCreatedAt();
    }

    private static boolean isFrom(BaseMessage message, String userId) {
        return message.getSender() != null && message.getSender().getUserId().equals(userId);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
