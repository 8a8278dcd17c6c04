/*
 * Image view that keeps its own checked flag and exposes it as the android state_checked drawable
 * state, so a state-list drawable can show the checked look.
 */
package com.cydeno.zainhr.view.loans;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

public class CheckableImageview extends AppCompatImageView implements Checkable {
    private boolean checked;

    public CheckableImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The single state merged into the drawable state while the view is checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean check) {
        // An unchanged value returns early and skips a needless drawable refresh.
        if (checked == check) {
            return;
        }
        checked = check;
        refreshDrawableState();
    }
}
