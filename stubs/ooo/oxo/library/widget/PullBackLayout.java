// Stand-in for PullBackLayout (not served): its content is dragged up or down and, pulled far enough, closes.
package ooo.oxo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        /** progress: the dragged distance as a fraction of the layout's height. */
        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final int touchSlop;
    private Callback callback;
    private float downY;
    private boolean dragging;

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(event.getY() - downY) > touchSlop) {
            dragging = true;
            if (callback != null) {
                callback.onPullStart();
            }
        }
        return dragging;
    }

    /** Past a quarter of the height the pull completes; short of it the content springs back. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            onInterceptTouchEvent(event);
            return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        View content = getChildAt(0);
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(dy);
                }
                if (callback != null) {
                    callback.onPull(Math.min(1f, Math.abs(dy) / Math.max(1, getHeight())));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the dragged distance decides here; the library's layout also completes on a
                // fast fling.
                if (Math.abs(dy) > getHeight() / 4f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (callback != null) {
                        callback.onPullComplete();
                    }
                } else {
                    if (content != null) {
                        content.animate().translationY(0).start();
                    }
                    if (callback != null) {
                        callback.onPullCancel();
                    }
                }
                break;
        }
        return true;
    }
}
