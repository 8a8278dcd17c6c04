package com.cydeno.zainhr.interfaces;

/**
 * A sectioned adapter whose section headers may stay pinned at the top of the list.
 */
public interface HeaderStateProvider {
    /**
     * Whether the header of the given section stays at the top while its rows scroll.
     */
    boolean isHeaderSticky(int section);
}
