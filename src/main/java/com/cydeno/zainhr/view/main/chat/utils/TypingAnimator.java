package com.cydeno.zainhr.view.main.chat.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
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
            final ObjectAnimator fade = ObjectAnimator.ofFloat(dots.get(i), "alpha", 1f, 0.3f);
            fade.setDuration(duration);
            fade.setStartDelay((long) i * duration / dots.size());
            fade.setRepeatCount(ValueAnimator.INFINITE);
            fade.setRepeatMode(ValueAnimator.REVERSE);
            fade.start();
            // The fade stops when its dot leaves the window (the row or the screen goes) and starts
            // again when the dot is shown once more.
            dots.get(i).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!fade.isStarted()) fade.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    fade.cancel();
                }
            });
        }
    }
}
