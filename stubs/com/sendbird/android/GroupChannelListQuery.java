// Stand-in for the SendBird chat SDK (a hosted chat service, not served): pages through the current user's channels.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pages through the in-process channel map, not the service: each next call keeps the current
 * user's channels, sorts them by latest activity, then hands out limit more after its offset.
 */
public class GroupChannelListQuery {

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }

    private int limit = 20;
    private boolean includeEmpty;
    private int offset;

    GroupChannelListQuery() {
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    /** The next page, the channels with the latest activity first; an empty page once all were given. */
    public void next(final GroupChannelListQueryResultHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                SendBirdException error = SendBird.notConnected();
                if (error != null) {
                    handler.onResult(null, error);
                    return;
                }
                List<GroupChannel> mine = new ArrayList<>();
                for (GroupChannel channel : SendBird.channels.values()) {
                    if (channel.hasMember(SendBird.getCurrentUser().getUserId())
                            && (includeEmpty || channel.getLastMessage() != null)) {
                        mine.add(channel);
                    }
                }
                Collections.sort(mine, new Comparator<GroupChannel>() {
                    @Override
                    public int compare(GroupChannel a, GroupChannel b) {
                        return Long.compare(b.lastActivity(), a.lastActivity());
                    }
                });
                List<GroupChannel> page = new ArrayList<>(mine.subList(Math.min(offset, mine.size()),
                        Math.min(offset + limit, mine.size())));
                offset += page.size();
                handler.onResult(page, null);
            }
        });
    }
}
