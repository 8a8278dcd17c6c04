package com.cydeno.zainhr.listeners;

/**
 * A poll option was chosen.
 */
public interface ChoiceListener {
    /**
     * position is the option's row; optionId is that option's id.
     */
    void onChoiceSelected(int position, String optionId);
}
