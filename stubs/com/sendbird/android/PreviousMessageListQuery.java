// Stand-in for the SendBird chat SDK (a hosted chat service, not served): pages back through a channel's messages.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final GroupChannel channel;
    private long beforeMessageId = Long.MAX_VALUE;

    PreviousMessageListQuery(GroupChannel channel) {
        this.channel = channel;
    }

    /**
     * The next at most limit messages older than those already given, the newest first when reverse is set,
     * else the oldest first; an empty page once all were given.
     */
    public void load(final int limit, final boolean reverse, final MessageListQueryResult handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                SendBirdException error = SendBird.notConnected();
                if (error != null) {
                    handler.onResult(null, error);
                    return;
                }
                List<BaseMessage> older = new ArrayList<>();
                for (BaseMessage message : channel.messages) {
                    if (message.getMessageId() < beforeMessageId) {
                        older.add(message);
                    }
                }
                List<BaseMessage> page = new ArrayList<>(older.subList(Math.max(0, older.size() - limit), older.size()));
                if (!page.isEmpty()) {
                    beforeMessageId = page.get(0).getMessageId();
                }
                if (reverse) {
                    Collections.reverse(page);
                }
                handler.onResult(page, null);
            }
        });
    }
}
