/*
 * Asks for the given SendBird user to be removed from the members.
 */
package com.cydeno.zainhr.listeners;

import com.sendbird.android.User;

public interface MemberActionListener {
    void onKickMember(User user);
}
