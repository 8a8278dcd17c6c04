package com.cydeno.zainhr.view.main.chat.fragments.Activites;

/**
 * Makes a group channel: the group mode of CreateGroupChannelActivity.
 */
public class CreateGroupActivity extends CreateGroupChannelActivity {
}
