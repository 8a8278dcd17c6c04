package com.cydeno.zainhr.listeners;

/**
 * The "write a post" row of the home wall was tapped.
 */
public interface CategoryListener {
    /**
     * Takes no arguments, since the row carries no item.
     */
    void onCreatePostClick();
}
