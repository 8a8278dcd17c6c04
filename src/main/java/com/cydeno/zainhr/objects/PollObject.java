/*
 * Holds one poll choice: a title, a hint, an integer percentage and a selected flag. Every setter
 * returns this, so a choice can be built in one chain, as in new
 * PollObject().setChoiceTitle(t).setPercentage(40).
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class PollObject implements Serializable {

    private String choiceTitle ;
    private String choiceHint ;
    /**
     * No range check is made, so any int is kept as given; the value is 0 until set.
     */
    private int percentage ;
    private boolean selected ;

    public boolean isSelected() {
        return selected;
    }

    public PollObject setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getPercentage() {
        return percentage;
    }

    public PollObject setPercentage(int percentage) {
        this.percentage = percentage;
        return this;
    }

    public String getChoiceHint() {
        return choiceHint;
    }

    public PollObject setChoiceHint(String choiceHint) {
        this.choiceHint = choiceHint;
        return this;
    }

    public String getChoiceTitle() {
        return choiceTitle;
    }

    public PollObject setChoiceTitle(String choiceTitle) {
        this.choiceTitle = choiceTitle;
        return this;
    }

}
