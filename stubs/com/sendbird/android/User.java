// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a chat user.
package com.sendbird.android;

import java.util.LinkedHashSet;
import java.util.Set;

public class User {

    private final String userId;
    private final String nickname;
    private final String profileUrl;
    final Set<String> pushTokens = new LinkedHashSet<>();

    User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}
