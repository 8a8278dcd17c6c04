package com.cydeno.zainhr.listeners;

/**
 * The choices of the chat option dialogs.
 */
public interface ChatOptionsListener {
    /**
     * One method for each option the dialogs offer, none taking arguments.
     */
    void onMuteNotifications();

    void onAboutGroup();

    void onAskToJoin();

    void onCall();

    void onInviteFriends();

    void onMembers();

    void onViewProfile();
}
