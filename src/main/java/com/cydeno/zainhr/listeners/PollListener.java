package com.cydeno.zainhr.listeners;

/**
 * The actions of a post's options dialog.
 */
public interface PollListener {
    /**
     * Each action gets the post's position in the list.
     */
    void onEditPost(int position);

    void onDeletePost(int position);

    void onPinPost(int position);

    void onReportPost(int position);
}
