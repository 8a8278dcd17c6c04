/*
 * Receives the query text to run a search with.
 */
package com.cydeno.zainhr.listeners;

public interface SearchQueryListener {
    void search(String query);
}
