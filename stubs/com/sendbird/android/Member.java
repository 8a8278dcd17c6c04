// Stand-in for the SendBird chat SDK (a hosted chat service, not served): a user as a member of a channel.
package com.sendbird.android;

public class Member extends User {

    public enum MemberState { JOINED }

    private final MemberState state;

    Member(User user, MemberState state) {
        super(user.getUserId(), user.getNickname(), user.getProfileUrl());
        this.state = state;
    }

    public MemberState getState() {
        return state;
    }
}
