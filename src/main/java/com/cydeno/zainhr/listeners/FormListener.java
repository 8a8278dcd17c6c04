/*
 * Takes a title and a description text to show.
 */
package com.cydeno.zainhr.listeners;

public interface FormListener {
    void setTitle(String title);

    void setDescriptions(String description);
}
