// Stand-in for MagicProgressWidget's MagicProgressCircle (not served): a ring filled to a percentage.
package com.liulishuo.magicprogresswidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressCircle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float percent;
    private ValueAnimator animator;

    /**
     * Unlike the library's view, which takes its percent, stroke width and colours from XML
     * attributes, this stub reads nothing from attrs: the ring colours are fixed and the stroke is
     * a tenth of the smaller side.
     */
    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** A fraction from 0 to 1. */
    public void setPercent(float percent) {
        cancelAnimation();
        this.percent = clamp(percent);
        invalidate();
    }

    public void setSmoothPercent(float percent, long durationMillis) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(this.percent, clamp(percent));
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MagicProgressCircle.this.percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private static float clamp(float percent) {
        return Math.max(0f, Math.min(1f, percent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x00, 0x96, 0x88));
        canvas.drawArc(ring, -90, 360 * percent, false, paint);
    }
}
