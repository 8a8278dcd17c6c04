package com.cydeno.zainhr.view.main.chat.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import java.util.List;

/**
 * The "someone is typing" dots: each fades in and out in turn, over and over.
 */
public class TypingAnimator {
    private final List<ImageView> dots;
    private final int duration;

    public TypingAnimator(List<ImageView> dots, int duration) {
        this.dots = dots;
        this.duration = duration;
    }

    public void start() {
        for (int i = 0; i < dots.size(); i++) {
            ObjectAnimator fade = ObjectAnimator.ofFloat(dots.get(i), "alpha", 1f, 0.3f);
            fade.setDuration(duration);
            // Starts are spread evenly: three dots over 600 ms start at 0, 200 and 400 ms. The
            // long cast keeps i * duration from overflowing int.
            fade.setStartDelay((long) i * duration / dots.size());
            fade.setRepeatCount(ValueAnimator.INFINITE);
            // REVERSE fades each dot back up to full, so it pulses instead of jumping.
            fade.setRepeatMode(ValueAnimator.REVERSE);
            fade.start();
        }
    }
}
