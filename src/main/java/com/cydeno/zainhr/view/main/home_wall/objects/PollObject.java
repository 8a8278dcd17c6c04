/*
 * Holds one poll option: its id, its text, a voter count kept as a string, and the selected, voted
 * and enabled flags. PostObject.selectPollWithID sets selected and voted and adds one to the
 * count, so numberOfVoters must be empty or hold a decimal integer.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class PollObject implements Serializable {

    private String optionId;
    private String text;
    private String numberOfVoters;
    private boolean selected, voted, isEnabled;

    public String getNumberOfVoters() {
        return numberOfVoters;
    }

    public PollObject setNumberOfVoters(String numberOfVoters) {
        this.numberOfVoters = numberOfVoters;
        return this;
    }

    public String getOptionId() {
        return optionId;
    }

    public PollObject setOptionId(String optionId) {
        this.optionId = optionId;
        return this;
    }

    /**
     * Never returns null: a missing text comes back as an empty string, so callers can show it
     * directly.
     */
    public String getText() {
        if (text != null) {
            return text;
        }
        return "";
    }

    public PollObject setText(String text) {
        this.text = text;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public PollObject setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isVoted() {
        return voted;
    }

    public PollObject setVoted(boolean voted) {
        this.voted = voted;
        return this;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Unlike the other setters this returns void, so it must end a chain.
     */
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }
}
